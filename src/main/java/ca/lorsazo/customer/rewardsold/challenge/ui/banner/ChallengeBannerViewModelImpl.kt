/*
 * Drives a rewards challenge banner over a restaurant list by loading one challenge, exposing its
 * text, icon and points, and publishing a BannerState for the view. Clicks, scroll changes and
 * view creation arrive through relays. Every pipeline writes to bannerStateRelay and reads its
 * latest value back through withLatestFrom. Scroll changes become BannerActions that updateState
 * turns into states; cart visibility and the viewed flag force Hidden and later restore the saved
 * state, and clicks toggle, collapse or dismiss directly. Exposed streams are delivered on the
 * injected scheduler, and onCleared disposes every subscription made in init.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.banner

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.scroll.ScrollState
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeScreenOrigin
import common.model.rewards.RewardsChallenge
import ca.lorsazo.customer.rewardsold.challenge.provider.IChallengeBannerViewModelProvider
import ca.lorsazo.customer.shim.restaurant.DisplayMode

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

/**
 * The scheduler is used for the challenge load, for the delay after view creation and for
 * delivering every exposed stream.
 */
class ChallengeBannerViewModelImpl(
    private val challengesService: AndroidRewardsChallengesService,
    private val analyticsDelegate: IChallengeAnalyticsDelegate,
    private val restaurantListService: IChallengeBannerViewModelProvider,
    private val scheduler: Scheduler,
) : ChallengeBannerViewModel() {

    override var contentText: String = ""
        private set

    override var iconUrl: String? = null
        private set

    override var rewardPoints: Int = 0
        private set

    /**
     * Set only by a successful load; learnMoreButtonClicked checks isInitialized before reading
     * it, so early or failed loads never throw here.
     */
    private lateinit var challenge: RewardsChallenge

    @Volatile
    private var challengeLoadFailed = false

    /**
     * PublishRelays never emit errors or completion, so the pipelines built in init live until
     * disposed; events sent before a pipeline subscribes are dropped.
     */
    private val closeButtonRelay = PublishRelay.create<Unit>()
    private val learnMoreButtonClickedRelay = PublishRelay.create<Unit>()
    private val backgroundClickRelay = PublishRelay.create<Unit>()
    private val scrollStateChangesRelay = PublishRelay.create<ScrollState>()
    private val bannerActionRelay = PublishRelay.create<BannerAction>()
    private val bannerUnderViewClickedRelay = PublishRelay.create<Unit>()
    private val setUpBannerRelay = PublishRelay.create<Unit>()
    private val viewCreatedRelay = PublishRelay.create<Unit>()

    /**
     * Starts empty, so every withLatestFrom(bannerStateRelay) drops its events until some state
     * has been written; for example, a background click before the first state does nothing.
     */
    private val bannerStateRelay = BehaviorRelay.create<BannerState>()
    /**
     * Holds the state that was showing when the cart or the viewed flag forced Hidden, so
     * setUpCartBehaviour can restore it and then clear it.
     */
    private var stateBeforeHidden: BannerState? = null

    private val disposables = CompositeDisposable()

    override val clickCloseButton: Consumer<Unit>
    override val closeButtonClicked: Observable<Unit>
    override val clickLearnMoreButton: Consumer<Unit>
    override val learnMoreButtonClicked: Observable<RewardsChallenge>
    override val clickBannerBackground: Consumer<Unit>
    override val bannerBackgroundClicked: Observable<Unit>
    override val scrollStateChanges: Consumer<ScrollState>
    override val bannerState: Observable<BannerState>
    override val setUpBanner: Observable<Unit>

    init {
        // On a load failure the banner is forced to Hidden; contentText, iconUrl and rewardPoints
        // keep their defaults of "", null and 0, and learn-more clicks stay filtered out.
        challengesService.getChallengeForBanner()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                { value ->
                    challenge = value
                    // Must follow the assignment above, because it copies fields out of challenge.
                    onChallengeInitialized()
                },
                {
                    // Failures to load the challenge keep the banner hidden
                    challengeLoadFailed = true
                    // Re-emits the current state so bannerState's map runs again and reports
                    // Hidden now; if no state exists yet nothing is emitted, but later states are
                    // still mapped to Hidden.
                    bannerStateRelay.value?.let(bannerStateRelay::accept)
                }
            )
            .addTo(disposables)

        // Each viewCreated call records one screen view.
        viewCreatedRelay.subscribe { analyticsDelegate.trackScreen(ChallengeScreenOrigin.CHALLENGES_BANNER) }
            .addTo(disposables)

        // Every false emission from the latest cart stream, not only the first, sends setUpBanner
        // again; switchMap drops the stream from an earlier view creation.
        viewCreatedRelay
            .switchMap { restaurantListService.isCartDisplayed() }
            .subscribe { isDisplayed -> if (!isDisplayed) setUpBannerRelay.accept(Unit) }
            .addTo(disposables)

        // startWith(None) gives withLatestFrom a value at once, so an action arriving before any
        // state passes through and updateState maps it to Expanded.
        val currentBannerState = bannerStateRelay
            .map { value -> value.toOption<BannerState>() }
            .startWith(None)

        // The first element of each pair is the incoming BannerAction, despite its name; the
        // second is the latest state as an Option.
        val stateUpdates = bannerActionRelay.withLatestFrom(currentBannerState)
            .map { (newState, currentState) ->
                updateState(currentState, newState)
            }

        // While the cart is displayed the computed state is dropped; each later false emission
        // writes the same state again until a newer one replaces it.
        stateUpdates.switchMap { newState -> restaurantListService.isCartDisplayed().flatMap { isDisplayed -> if(isDisplayed) Observable.empty() else Observable.just(newState) } }
            .subscribe(bannerStateRelay)
            .addTo(disposables)

        setUpCartBehaviour()

        setUpListChangesBehaviour()

        setUpUserActionsBehaviour()

        // The relay is both Consumer and Observable, so the input and output share one object;
        // doOnNext closes the banner for the session once per subscriber for each click.
        clickCloseButton = closeButtonRelay
        closeButtonClicked = (clickCloseButton as Observable<Unit>)
            .observeOn(scheduler)
            .doOnNext { challengesService.closeChallengeBannerForSession() }

        clickLearnMoreButton = learnMoreButtonClickedRelay
        // Clicks before a successful load are filtered out, and the rest carry the loaded
        // challenge.
        learnMoreButtonClicked = (clickLearnMoreButton as Observable<Unit>)
            .filter { ::challenge.isInitialized }
            .map { challenge }
            .observeOn(scheduler)
            .doOnNext { challengesService.challengeBannerDismissed() }

        clickBannerBackground = backgroundClickRelay
        bannerBackgroundClicked = (clickBannerBackground as Observable<Unit>).observeOn(scheduler)

        scrollStateChanges = scrollStateChangesRelay
        // Once the load has failed every state is reported as Hidden, whatever the pipelines
        // computed.
        bannerState = bannerStateRelay
            .map { state -> if (challengeLoadFailed) BannerState.Hidden else state }
            .observeOn(scheduler)
        setUpBanner = setUpBannerRelay.observeOn(scheduler)
    }

    /**
     * Chooses the state to show once the cart is gone and the challenge is not viewed; for
     * example, Collapsed(isCollapsing = true) comes back as Collapsed(isCollapsing = false).
     */
    private fun handleCartVisibility(
        currentState: BannerState,
    ): BannerState =
        when (currentState) {
            // Should restore previously Collapsed state
            is BannerState.Collapsed -> {
                BannerState.Collapsed(isCollapsing = false)
            }
            // Dismissed state may be still invisible, when cart disappears
            // should still be invisible
            BannerState.Dismissed -> currentState
            // Hidden state is expanded again once the cart is gone
            BannerState.Hidden -> BannerState.Expanded
            // Expanded is initial state
            BannerState.Expanded -> currentState
        }

    /**
     * Always yields an action: EXPAND on the map view, COLLAPSE on the lists.
     */
    private fun handleHeaderClosed(displayMode: DisplayMode): Option<BannerAction> {
        return when (displayMode) {
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.EXPAND
            // Delivery List, Pickup List
            DisplayMode.DELIVERY, DisplayMode.PICKUP -> BannerAction.COLLAPSE
        }.toOption()
    }

    /**
     * Only the map view reacts, with SHOW, which updateState turns into a collapsed banner that is
     * not collapsing.
     */
    private fun handleHeaderCollapsed(displayMode: DisplayMode): Option<BannerAction> {
        return when (displayMode) {
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.SHOW.toOption()
            // Delivery List, Pickup List
            DisplayMode.DELIVERY, DisplayMode.PICKUP -> None
        }
    }

    /**
     * Only the map view reacts, hiding the banner while the header is expanded.
     */
    private fun handleHeaderExpanded(displayMode: DisplayMode): Option<BannerAction> {
        return when (displayMode) {
            // Map view
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.HIDE.toOption()
            // Delivery List, Pickup List
            DisplayMode.DELIVERY, DisplayMode.PICKUP -> None
        }
    }

    /**
     * Dragging always yields an action: HIDE on the map view, COLLAPSE on the lists.
     */
    private fun handleStateDragging(displayMode: DisplayMode): Option<BannerAction> =
        when (displayMode) {
            // Map view
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.HIDE
            // Delivery List, Pickup List
            DisplayMode.DELIVERY, DisplayMode.PICKUP -> BannerAction.COLLAPSE
        }.toOption()

    private fun onChallengeInitialized() {
        contentText = challenge.description
        rewardPoints = challenge.rewardsDelta
        iconUrl = challenge.iconUrl
    }

    /**
     * Combines cart visibility with the viewed flag and overrides the banner state with Hidden, or
     * restores it, whenever either input changes.
     */
    private fun setUpCartBehaviour() {
        // Cart potentially changes its visibility
        // either after a view gets created
        // or after view's visibility was restored to VISIBLE state
        val cartVisibilityChanged = Observable.merge(
            restaurantListService.isCartDisplayed(),
            viewCreatedRelay.switchMap { restaurantListService.isCartDisplayed() },
        )

        // Temporary state:
        // On event of view's creation, we delay banner's visibility for BANNER_DELAY_MILLI.
        // In case of early modification of cart's visibility
        // banner remains hidden.
        val visibilityTill =
            viewCreatedRelay
                .delay(BANNER_DELAY_MILLI, TimeUnit.MILLISECONDS, scheduler)
                .switchMap { challengesService.challengesViewed() }

        // combineLatest emits only after visibilityTill has emitted, which is at least
        // BANNER_DELAY_MILLI after the first viewCreated, and withLatestFrom also drops emissions
        // until a state exists.
        Observables.combineLatest(
            cartVisibilityChanged,
            visibilityTill,
        )
            .withLatestFrom(bannerStateRelay)
            .map { (currentCartAndTempStates, currentState) ->
                val isCartDisplayed = currentCartAndTempStates.first
                val hasViewed = currentCartAndTempStates.second

                // A displayed cart or an already viewed challenge forces Hidden; the previous
                // state is kept and is restored through handleCartVisibility once both are false.
                if (isCartDisplayed || hasViewed) {
                    // cart should hide banner regardless it's current state
                    if (currentState != BannerState.Hidden) stateBeforeHidden = currentState
                    BannerState.Hidden
                } else {
                    // Update the current state
                    val previousState = stateBeforeHidden
                        .takeIf { currentState == BannerState.Hidden } ?: currentState
                    // Example: Collapsed(true) with the cart shown is saved and Hidden is emitted;
                    // when the cart hides, the current state is Hidden, so Collapsed(true) is
                    // taken back, cleared and returned as Collapsed(false).
                    stateBeforeHidden = null
                    handleCartVisibility(previousState)
                }
            }
            .subscribe(bannerStateRelay)
            .addTo(disposables)
    }

    private fun setUpListChangesBehaviour() {
        // Scroll events are dropped until displayMode and challengesViewed have both emitted, and
        // distinctUntilChanged skips a repeat of the same scroll state, mode and flag.
        scrollStateChangesRelay.withLatestFrom(
            restaurantListService.displayMode(),
            challengesService.challengesViewed(),
        )
            .distinctUntilChanged()
            .map { (scrollState, displayMode, hasViewed) ->
                if (hasViewed) {
                    // banner is not visible anymore,
                    // dismissing to set the visibility
                    // property in store
                    BannerAction.HIDE.toOption()
                } else {
                    // Actions based on the current list state
                    when (scrollState) {
                        // On the map view CLOSED expands, COLLAPSED shows, and DRAGGING and
                        // EXPANDED hide; on the lists CLOSED and DRAGGING collapse and the other
                        // two give no action.
                        ScrollState.CLOSED -> handleHeaderClosed(displayMode)
                        ScrollState.COLLAPSED -> handleHeaderCollapsed(displayMode)
                        ScrollState.DRAGGING -> handleStateDragging(displayMode)
                        ScrollState.EXPANDED -> handleHeaderExpanded(displayMode)
                    }.exhaustive
                }
            }
            .flatten()
            .mergeWith(
                setUpBannerRelay
                    .withLatestFrom(
                        bannerStateRelay
                            .map { value -> value.toOption() }
                            .startWith(None)
                    )
                    .flatMap { (_, currentState) ->
                        if (currentState.isDefined()) Observable.empty() else Observable.just(BannerAction.EXPAND)
                    }
            )
            .subscribe(bannerActionRelay)
            .addTo(disposables)
    }

    private fun setUpUserActionsBehaviour() {
        // Background clicks switch between Expanded and Collapsed through toggleBanner, bypassing
        // updateState and the cart check.
        backgroundClickRelay
            .withLatestFrom(bannerStateRelay)
            .map { (_, currentState) ->
                toggleBanner(currentState)
            }
            .flatten()
            .subscribe(bannerStateRelay)
            .addTo(disposables)

        // Dismissed is sticky: updateState keeps it for every action, handleCartVisibility keeps
        // it, and a cart-forced Hidden restores it afterwards.
        closeButtonRelay
            .map { BannerState.Dismissed }
            .subscribe(bannerStateRelay)
            .addTo(disposables)

        // Only an Expanded banner reacts, collapsing with isCollapsing = true.
        bannerUnderViewClickedRelay
            .withLatestFrom(bannerStateRelay)
            .map { (_, currentState) ->
                when (currentState) {
                    // Collapsed, Dismissed and Hidden
                    // do not react to any clicks
                    is BannerState.Collapsed,
                    BannerState.Dismissed, BannerState.Hidden,
                    -> {
                        None
                    }
                    // Expanded banner collapses and shows the call-out bubble
                    BannerState.Expanded -> {
                        BannerState.Collapsed(isCollapsing = true).toOption()
                    }
                }.exhaustive
            }
            .flatten()
            .subscribe(bannerStateRelay)
            .addTo(disposables)
    }

    // Toggles the state between Collapsed and Expanded
    private fun toggleBanner(currentState: BannerState): Option<BannerState> {
        // Returns None for Hidden and Dismissed, so those states ignore background clicks.
        return when (currentState) {
            // Expand
            is BannerState.Collapsed -> {
                BannerState.Expanded.toOption()
            }
            // Collapse
            BannerState.Expanded -> {
                BannerState.Collapsed(isCollapsing = true).toOption()
            }
            // Hidden and Dismissed banners ignore background clicks
            BannerState.Hidden,
            BannerState.Dismissed,
            -> None
        }
    }

    /**
     * With no recorded state, any action yields Expanded, even HIDE; otherwise COLLAPSE sets
     * isCollapsing only when leaving Expanded, so Hidden plus COLLAPSE gives
     * Collapsed(isCollapsing = false).
     */
    private fun updateState(currentState: Option<BannerState>, action: BannerAction) =
        when (currentState) {
            is None -> {
                BannerState.Expanded
            }
            is Some -> {
                if (currentState.t == BannerState.Dismissed) BannerState.Dismissed else when (action) {
                    BannerAction.EXPAND -> BannerState.Expanded
                    BannerAction.SHOW -> BannerState.Collapsed(isCollapsing = false)
                    BannerAction.COLLAPSE -> BannerState.Collapsed(
                        isCollapsing = currentState.t == BannerState.Expanded
                    )
                    BannerAction.HIDE -> BannerState.Hidden
                }
            }
        }

    override fun bannerUnderViewClicked() {
        bannerUnderViewClickedRelay.accept(Unit)
    }

    /**
     * Starts screen tracking, re-checks the cart and schedules the delayed visibility check.
     */
    override fun viewCreated() {
        viewCreatedRelay.accept(Unit)
    }

    /**
     * After this the relays still accept events, but no pipeline reacts to them.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        /**
         * Delay in milliseconds between viewCreated and the first viewed-flag check in
         * setUpCartBehaviour.
         */
        const val BANNER_DELAY_MILLI: Long = 300
    }
}
