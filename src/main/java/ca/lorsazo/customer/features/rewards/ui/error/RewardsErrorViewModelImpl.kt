/*
 * Drives the rewards error screen from the rewards service's availability stream. Availability
 * values are deduplicated and shared, then split into two flags, one for a network error and one
 * for an unsupported state. These flags choose the message and button text pushed to the content
 * relay and decide what a button tap does. The view receives every output on the injected
 * scheduler and sends taps in through buttonClicked. All subscriptions start in init and are held
 * in disposables.
 */
package ca.lorsazo.customer.features.rewards.ui.error

import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.features.rewards.ui.RewardsVisibilityState
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorContentState
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import common.services.rewards.NotAvailableReason
import common.services.rewards.RewardsAvailability
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class RewardsErrorViewModelImpl(
    private val rewardsService: RewardsService,
    private val resources: Resources,
    val scheduler: Scheduler,
) : RewardsErrorViewModel() {

    private val buttonClickedRelay = PublishRelay.create<Unit>()
    /**
     * Starts as false, so a new subscriber sees the spinner hidden until a retry begins.
     */
    private val loadingVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Has no default, so no message shows until a matching reason arrives. Both content
     * subscriptions write here, and whichever flag last turned true sets the text.
     */
    private val contentStateRelay = BehaviorRelay.create<RewardsErrorContentState>()
    private val visibilityStateRelay = BehaviorRelay.create<RewardsVisibilityState>()
    private val showAppUpdateRelay = PublishRelay.create<Unit>()

    override val buttonClicked: Consumer<Unit> = buttonClickedRelay
    override val loadingVisible: Observable<Boolean> = loadingVisibleRelay.observeOn(scheduler)
    override val contentState: Observable<RewardsErrorContentState> = contentStateRelay.observeOn(scheduler)
    override val visibilityState: Observable<RewardsVisibilityState> = visibilityStateRelay.observeOn(scheduler)
    override val showAppUpdate: Observable<Unit> = showAppUpdateRelay.observeOn(scheduler)

    init {
        // distinctUntilChanged drops repeated availability values, so a reload that returns the
        // same NotAvailable value changes nothing downstream.
        val rewardsAvailability = rewardsService.getRewardsAvailability()
            .distinctUntilChanged()
            .autoReplay()

        val isNetworkError = rewardsAvailability
            .map { it.isNotAvailableForReason(NotAvailableReason.NETWORK_ERROR) }
            .autoReplay()

        val isNotSupported = rewardsAvailability
            .map { it.isNotAvailableForReason(NotAvailableReason.NOT_SUPPORTED) }
            .autoReplay()

        buttonClickSubscriptions(isNetworkError, isNotSupported)
        contentStateSubscriptions(isNetworkError, isNotSupported)
        disposables += rewardsAvailability
            .map { RewardsVisibilityState.create(it) }
            .subscribe(visibilityStateRelay)
    }

    private fun buttonClickSubscriptions(
        isNetworkError: Observable<Boolean>,
        isNotSupported: Observable<Boolean>,
    ) {
        // Accepts at most one tap per 500 ms and acts only if the latest network-error flag is
        // true. withLatestFrom drops any tap made before the first availability value arrives.
        // switchMapSingle drops the result of an earlier reload when a newer tap starts another.
        // The spinner is hidden only when a reload emits a success.
        disposables += buttonClickedRelay
            .throttleFirst(500L, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(isNetworkError)
            .filter { it.second!! }
            .doOnNext { loadingVisibleRelay.accept(true) }
            .switchMapSingle { rewardsService.loadRewardsConfigAndProfile() }
            .subscribe { loadingVisibleRelay.accept(false) }

        // Runs on its own throttle over the same taps, so one tap can reach both pipelines. Only
        // the pipeline whose flag is true goes past its filter.
        disposables += buttonClickedRelay
            .throttleFirst(500L, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(isNotSupported)
            .filter { it.second!! }
            .subscribe { showAppUpdateRelay.accept(Unit) }
    }

    private fun contentStateSubscriptions(
        isNetworkError: Observable<Boolean>,
        isNotSupported: Observable<Boolean>,
    ) {
        // Each true flag is turned into the matching message and button copy. A false flag emits
        // nothing, so the last shown text stays in place.
        disposables += isNetworkError
            .filterMap(
                { it },
                {
                    RewardsErrorContentState.create(
                        resources.getString(R.string.crf_rewards_not_available_message),
                        resources.getString(R.string.crf_rewards_not_available_button),
                    )
                },
            )
            .subscribe(contentStateRelay)

        disposables += isNotSupported
            .filterMap(
                { it },
                {
                    RewardsErrorContentState.create(
                        resources.getString(R.string.crf_rewards_not_supported_message),
                        resources.getString(R.string.crf_rewards_not_supported_button),
                    )
                },
            )
            .subscribe(contentStateRelay)
    }

    /**
     * Returns true only for NotAvailable with exactly this reason. Available, or any other reason,
     * gives false.
     */
    private fun RewardsAvailability.isNotAvailableForReason(reason: NotAvailableReason): Boolean {
        return this is RewardsAvailability.NotAvailable && this.reason == reason
    }
}
