/*
 * Drives the maintenance screen. Help clicks navigate to Help, while a shared health-check stream,
 * fed by a five-minute timer and throttled reload clicks, calls the server and navigates to
 * Restart on a right result. Reload clicks and failed checks show the progress indicator for two
 * seconds. Clicks, help taps and check results are reported as engagement events, and all timed
 * operators and both outputs use the injected scheduler.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class MaintenanceViewModelImpl(
    val network: LegacyNetwork,
    val scheduler: Scheduler,
    val remoteConfig: RemoteConfigService
) : MaintenanceViewModel() {

    companion object {
        private const val AUTO_HEALTH_CHECK_REPEATED_DELAY_MINUTES = 5L
        private const val BUTTON_BUSY_DURATION_SECONDS = 2L
        /**
         * Only the first click in each ten-second window starts a check. Clicks inside the remote
         * skip window start none, but every click still shows progress.
         */
        private const val BUTTON_THROTTLE_DURATION_SECONDS = 10L
    }

    private val helpIconClickedRelay = PublishRelay.create<Unit>()
    override val helpIconClicked: Consumer<Unit> = helpIconClickedRelay

    private val reloadButtonClickedRelay = PublishRelay.create<Unit>()
    override val reloadButtonClicked: Consumer<Unit> = reloadButtonClickedRelay

    private val reloadButtonProgressVisibleRelay =
        BehaviorRelay.create<Boolean>()
    override val reloadButtonProgressVisible: Observable<Boolean> = reloadButtonProgressVisibleRelay.observeOn(scheduler)

    private val navigateToRelay = PublishRelay.create<MaintenanceNavigation>()
    override val navigateTo: Observable<MaintenanceNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        disposables += helpIconClickedRelay
            .map { MaintenanceNavigation.Help }
            .subscribe(navigateToRelay)

        // Periodic and manual server health checks, starting after the remotely configured delay
        val healthCheck = Observable.merge(
            Observable.interval(
                AUTO_HEALTH_CHECK_REPEATED_DELAY_MINUTES,
                TimeUnit.MINUTES,
                scheduler
            ),
            reloadButtonClickedRelay
                .throttleFirst(BUTTON_THROTTLE_DURATION_SECONDS, TimeUnit.SECONDS, scheduler)
        )
            .skip(remoteConfig.maintenanceDelaySeconds(), TimeUnit.SECONDS, scheduler)
            .doOnNext { reloadButtonProgressVisibleRelay.accept(true) }
            .switchMapSingle { network.checkServerHealth() }
            .autoReplay()

        // switchMapSingle discards a pending check once a newer tick or click arrives, so only the
        // latest check's result reaches this point.
        disposables += healthCheck
            .filter { it.isRight() }
            .map { MaintenanceNavigation.Restart }
            .subscribe(navigateToRelay)

        // Each raw click or failed check turns progress on, then off two seconds later. For
        // example, a click at 0 s and a failure at 1 s turn it off at 2 s and 3 s.
        disposables += Observable.merge(
            reloadButtonClickedRelay,
            healthCheck.filter { it.isLeft() }
        )
            .doOnNext { reloadButtonProgressVisibleRelay.accept(true) }
            .delay(BUTTON_BUSY_DURATION_SECONDS, TimeUnit.SECONDS, scheduler)
            .subscribe { reloadButtonProgressVisibleRelay.accept(false) }

        trigger(reloadButtonClickedRelay, GoogleTagManager.Engagement.MaintenanceReloadClicked)
        trigger(healthCheck.map { Unit }, GoogleTagManager.Engagement.MaintenanceHealthCheck)
        trigger(helpIconClickedRelay, GoogleTagManager.Engagement.MaintenanceHelpClicked)
    }
}
