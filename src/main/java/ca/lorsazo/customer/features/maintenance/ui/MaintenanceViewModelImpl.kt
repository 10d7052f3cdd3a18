/*
 * Drives the maintenance screen: help clicks navigate to Help, while a five-minute timer and
 * throttled reload clicks run server health checks, and a successful check navigates to Restart.
 * The reload progress indicator is shown when a check starts or the button is clicked, then hidden
 * two seconds after a click or a failed check. Both outputs are delivered on the injected
 * scheduler, and every subscription is added to the inherited disposables.
 */
package ca.lorsazo.customer.features.maintenance.ui

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.remote.config.RemoteConfigService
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
    val remoteConfig: RemoteConfigService,
) : MaintenanceViewModel() {

    private val helpIconClickedRelay = PublishRelay.create<Unit>()
    private val reloadButtonClickedRelay = PublishRelay.create<Unit>()
    private val reloadButtonProgressVisibleRelay = BehaviorRelay.create<Boolean>()
    private val navigateToRelay = PublishRelay.create<MaintenanceNavigation>()

    //region Inputs
    override val helpIconClicked: Consumer<Unit> = helpIconClickedRelay
    override val reloadButtonClicked: Consumer<Unit> = reloadButtonClickedRelay
    //endregion

    //region Outputs
    override val navigateTo: Observable<MaintenanceNavigation> = navigateToRelay.observeOn(scheduler)

    override val reloadButtonProgressVisible: Observable<Boolean> = reloadButtonProgressVisibleRelay.observeOn(scheduler)
    //endregion

    init {
        disposables += helpIconClickedRelay
            .map { MaintenanceNavigation.Help }
            .subscribe(navigateToRelay)

        // A check is triggered by a timer tick or by the first reload click in each ten-second
        // window. Triggers that arrive within the remote-config delay after subscription are
        // dropped. switchMapSingle drops the pending result of an earlier check when a new trigger
        // arrives.
        val checkServerHealth = Observable.merge(
            listOf(
                Observable.interval(INTERVAL_RELOAD, TimeUnit.MINUTES, scheduler),
                reloadButtonClickedRelay.throttleFirst(THROTTLE_BUTTON_CLICK, TimeUnit.SECONDS, scheduler)
            )
        )
            .skip(remoteConfig.maintenanceDelaySeconds(), TimeUnit.SECONDS, scheduler)
            .doOnNext { reloadButtonProgressVisibleRelay.accept(true) }
            .switchMapSingle { network.checkServerHealth() }
            .autoReplay()

        disposables += checkServerHealth
            .filter { it.isRight() }
            .map { MaintenanceNavigation.Restart }
            .subscribe(navigateToRelay)

        // Raw, unthrottled clicks are merged here, so every click shows progress, even one that
        // does not start a check. For example, a click at 0s shows it and hides it at 2s. A
        // successful check never reaches this stream.
        disposables += Observable.merge(
            reloadButtonClickedRelay,
            checkServerHealth.filter { it.isLeft() }
        )
            .doOnNext { reloadButtonProgressVisibleRelay.accept(true) }
            .delay(DELAY_BUTTON_PROGRESS, TimeUnit.SECONDS, scheduler)
            .subscribe { reloadButtonProgressVisibleRelay.accept(false) }

        //region Tracking
        reloadButtonClickedRelay
            .trigger(GoogleTagManager.Engagement.MaintenanceReloadClicked)

        // Results are mapped to Unit, so every check is tracked whether it succeeds or fails.
        checkServerHealth
            .map { Unit }
            .trigger(GoogleTagManager.Engagement.MaintenanceHealthCheck)

        helpIconClickedRelay
            .trigger(GoogleTagManager.Engagement.MaintenanceHelpClicked)
        //endregion
    }

    /**
     * Units are minutes for INTERVAL_RELOAD and seconds for the other two.
     */
    companion object {
        private const val INTERVAL_RELOAD = 5L
        private const val THROTTLE_BUTTON_CLICK = 10L
        private const val DELAY_BUTTON_PROGRESS = 2L
    }
}
