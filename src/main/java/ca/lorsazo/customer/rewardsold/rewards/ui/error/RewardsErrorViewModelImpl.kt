/*
 * Drives the rewards error screen from the service's availability stream. Each distinct
 * availability value is split into two flags, network error and not supported. Those flags choose
 * the message and button text sent to the content state, while the availability itself maps to a
 * visibility state. Throttled button clicks either reload config and profile, with a loading
 * indicator around the request, or ask for an app update, depending on the latest flag. Every
 * output is a relay observed on the given scheduler, and all subscriptions share one composite
 * that is disposed when the model is cleared.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.error

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.model.NotAvailableReason
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class RewardsErrorViewModelImpl(
    private val rewardsService: RewardsService,
    private val resources: Resources,
    val scheduler: Scheduler
) : RewardsErrorViewModel() {

    private val buttonClickedRelay = PublishRelay.create<Unit>()
    /**
     * Starts false, so observers see no loading indicator before any retry.
     */
    private val loadingVisibleRelay = BehaviorRelay.createDefault(false)
    private val contentStateRelay = BehaviorRelay.create<RewardsErrorContentState>()
    private val visibilityStateRelay = BehaviorRelay.create<RewardsVisibilityState>()
    private val showAppUpdateRelay = PublishRelay.create<Unit>()
    private val disposables = CompositeDisposable()

    override val buttonClicked: Consumer<Unit> = buttonClickedRelay
    override val loadingVisible: Observable<Boolean> = loadingVisibleRelay.observeOn(scheduler)
    override val contentState: Observable<RewardsErrorContentState> = contentStateRelay.observeOn(scheduler)
    override val visibilityState: Observable<RewardsVisibilityState> = visibilityStateRelay.observeOn(scheduler)
    override val showAppUpdate: Observable<Unit> = showAppUpdateRelay.observeOn(scheduler)

    init {
        // Equal consecutive availability values are dropped, so identical states do not re-emit
        // content or visibility.
        val rewardsAvailability = rewardsService.rewardsAvailability
            .distinctUntilChanged()
            .autoReplay()

        val showNetworkError = rewardsAvailability.map { isNotAvailableForReason(it, NotAvailableReason.NETWORK_ERROR) }.autoReplay()
        val showNotSupported = rewardsAvailability.map { isNotAvailableForReason(it, NotAvailableReason.NOT_SUPPORTED) }.autoReplay()
        buttonClickSubscriptions(showNetworkError, showNotSupported)
        contentStateSubscriptions(showNetworkError, showNotSupported)
        disposables += rewardsAvailability.map { RewardsVisibilityState.create(it) }
            .subscribe(visibilityStateRelay)
    }

    private fun buttonClickSubscriptions(showNetworkError: Observable<Boolean>, showNotSupported: Observable<Boolean>) {
        // Clicks within 500 ms of an accepted click are ignored, and withLatestFrom drops any
        // click that arrives before showNetworkError has emitted. A newer accepted click switches
        // away from a pending reload, so loading is cleared when the latest reload emits.
        disposables += buttonClickedRelay
            .throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(showNetworkError)
            .filter { it.second!! }
            .doOnNext { loadingVisibleRelay.accept(true) }
            .switchMapSingle { rewardsService.loadRewardsConfigAndProfile() }
            .subscribe { loadingVisibleRelay.accept(false) }

        // Reads the same click relay as the reload chain, so one click is checked against both
        // flags; only the not supported case asks for an app update.
        disposables += buttonClickedRelay
            .throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(showNotSupported)
            .filter { it.second!! }
            .subscribe { showAppUpdateRelay.accept(Unit) }
    }

    private fun contentStateSubscriptions(showNetworkError: Observable<Boolean>, showNotSupported: Observable<Boolean>) {
        // Both reason streams write into the same content relay, so the reason emitted last
        // decides the shown text.
        disposables += showNetworkError.filterMap({ it }) {
            RewardsErrorContentState.create(
                resources.getString(R.string.crf_rewards_not_available_message),
                resources.getString(R.string.crf_rewards_not_available_button),
            )
        }.subscribe(contentStateRelay)

        disposables += showNotSupported.filterMap({ it }) {
            RewardsErrorContentState.create(
                resources.getString(R.string.crf_rewards_not_supported_message),
                resources.getString(R.string.crf_rewards_not_supported_button),
            )
        }.subscribe(contentStateRelay)
    }

    /**
     * Returns false for any available state and for a different reason, e.g.
     * NotAvailable(NOT_SUPPORTED) checked against NETWORK_ERROR gives false.
     */
    private fun isNotAvailableForReason(rewardsAvailability: RewardsAvailability, reason: NotAvailableReason): Boolean {
        return rewardsAvailability is RewardsAvailability.NotAvailable && rewardsAvailability.reason == reason
    }

    /**
     * Disposes every subscription made in init, including any reload still in flight.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        private const val CLICK_THROTTLE_MS = 500L
    }
}
