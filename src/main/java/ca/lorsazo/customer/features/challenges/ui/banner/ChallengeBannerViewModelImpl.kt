/*
 * Drives a rewards challenge banner over the restaurant list: one challenge is read once,
 * blocking, at construction, and its text and icon are exposed as fixed fields. View inputs arrive
 * through relays, and every state change ends up in bannerStateRelay, which the view observes on
 * the given scheduler. Scroll changes and the first setup become BannerActions that updateState
 * folds into the latest state. Cart visibility and the challenges-viewed flag hide the banner and
 * later restore the remembered state, while clicks write states directly. Cart and viewed
 * handling, and first display, start only after viewCreated is called.
 */
package ca.lorsazo.customer.features.challenges.ui.banner

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.features.restaurants.data.DisplayMode
import ca.lorsazo.customer.features.restaurants.data.RestaurantListService
import ca.lorsazo.customer.features.restaurants.ui.ScrollState
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import common.model.rewards.RewardsChallenge
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * ViewModel for the challenge banner. Handles challenge banner related state.
 */
public class ChallengeBannerViewModelImpl(
    private val challengesService: AndroidRewardsChallengesService,
    private val restaurantListService: RestaurantListService,
    formatter: RewardsChallengesFormatter,
    private val scheduler: Scheduler
) : ChallengeBannerViewModel() {

    /**
     * Relays:
     */
    private val challenge = challengesService.challengeForBanner.blockingFirst()
    /**
     * Close clicks feed both closeButtonClicked and, in setUpUserActionsBehaviour, the Dismissed
     * state.
     */
    private val closeButtonRelay = PublishRelay.create<Unit>()
    private val learnMoreButtonClickedRelay = PublishRelay.create<Unit>()
    private val backgroundClickRelay = PublishRelay.create<Unit>()
    private val scrollStateChangesRelay = PublishRelay.create<ScrollState>()
    /**
     * Actions from scroll changes and the first setup, folded into a state in init.
     */
    private val bannerActionRelay = PublishRelay.create<BannerAction>()
    private val bannerUnderViewClickedRelay = PublishRelay.create<Unit>()
    private val setUpBannerRelay = PublishRelay.create<Unit>()
    /**
     * Holds the latest state for every withLatestFrom below; streams that read it drop their
     * events until a first state has been emitted.
     */
    private val bannerStateRelay = BehaviorRelay.create<BannerState>()
    /**
     * State saved when the cart or the viewed flag hides the banner, and restored once both clear;
     * null when nothing is saved.
     */
    private var stateBeforeHidden: BannerState? = null

    /**
     * View inputs and outputs:
     */
    override val contentText: String = challenge.description
    /**
     * Formatted once, since the challenge never changes for this instance.
     */
    override val titleText: List<TextPart> = formatter.formatTitleForBanner(
        rewardsDelta = challenge.rewardsDelta,
        textColorOverride = R.attr.content_inverse.some()
    )
    override val iconUrl: String = challenge.iconUrl
    override val clickCloseButton: Consumer<Unit> = closeButtonRelay
    /**
     * The session close call sits in doOnNext, so it runs once per subscriber for each click and
     * not at all without one.
     */
    override val closeButtonClicked: Observable<Unit> = closeButtonRelay
        .observeOn(scheduler)
        .doOnNext { challengesService.closeChallengeBannerForSession() }
    override val clickLearnMoreButton: Consumer<Unit> = learnMoreButtonClickedRelay
    /**
     * Emits the challenge captured at construction and marks the banner dismissed in the service.
     */
    override val learnMoreButtonClicked: Observable<RewardsChallenge> = learnMoreButtonClickedRelay
        .map { challenge }
        .observeOn(scheduler)
        .doOnNext { challengesService.challengeBannerDismissed() }
    override val clickBannerBackground: Consumer<Unit> = backgroundClickRelay
    override val bannerBackgroundClicked: Observable<Unit> = backgroundClickRelay
        .observeOn(scheduler)
    override val scrollStateChanges: Consumer<ScrollState> = scrollStateChangesRelay
    override val bannerState: Observable<BannerState> = bannerStateRelay
        .observeOn(scheduler)
    override val setUpBanner: Observable<Unit> = setUpBannerRelay
        .observeOn(scheduler)

    public companion object {

        /**
         * Delay after the view is created before the banner state is computed.
         */
        public const val BANNER_DELAY_MILLI: Long = 300L
    }

    init {
        // Each view creation follows the cart stream anew, and every time the cart is reported
        // hidden a setup signal fires; showFirstTime turns it into EXPAND only while no state
        // exists yet.
        disposables += viewCreatedRelay
            .switchMap { restaurantListService.isCartDisplayed() }
            .subscribe { isCartDisplayed ->
                if (!isCartDisplayed) {
                    setUpBannerRelay.accept(Unit)
                }
            }

        // startWith(None) lets the first action be folded before any state exists, and updateState
        // then yields Expanded whatever the action. The switchMap drops the result while the cart
        // is shown and re-emits it each time the cart stream reports false, until the next action
        // replaces it.
        disposables += bannerActionRelay
            .withLatestFrom(bannerStateRelay
                .map { it.toOption() }
                .startWith(None)
            )
            .map { (action, currentState) -> updateState(currentState, action) }
            .switchMap { newState ->
                restaurantListService
                    .isCartDisplayed()
                    .flatMap { isCartDisplayed ->
                        if (isCartDisplayed) {
                            Observable.empty()
                        } else {
                            Observable.just(newState)
                        }
                    }
            }
            .subscribe(bannerStateRelay)

        // Each of these subscribes its own chain; all three write into bannerStateRelay or
        // bannerActionRelay.
        setUpCartBehaviour()
        setUpListChangesBehaviour()
        setUpUserActionsBehaviour()
    }

    override fun bannerUnderViewClicked() {
        bannerUnderViewClickedRelay.accept(Unit)
    }

    /**
     * Starts the cart, viewed-flag and setup streams, which all begin from this relay.
     */
    override fun viewCreated() {
        viewCreatedRelay.accept(Unit)
    }

    /**
     * Function to handle user actions with the cart.
     * A banner should be hidden when the cart is displayed and should return to the previous
     * state when the cart is hidden.
     */
    private fun setUpCartBehaviour() {
        // The service stream is subscribed at once and again on every view creation, so the same
        // cart value can arrive more than once.
        val cartDisplayed = restaurantListService.isCartDisplayed()
            .mergeWith(viewCreatedRelay
                .switchMap { restaurantListService.isCartDisplayed() }
            )

        // The viewed flag is only watched BANNER_DELAY_MILLI after each view creation, delayed on
        // the injected scheduler.
        @Suppress("MagicNumber")
        val challengesViewed = viewCreatedRelay
            .delay(BANNER_DELAY_MILLI, TimeUnit.MILLISECONDS, scheduler)
            .switchMap { challengesService.challengesViewed() }

        // combineLatest waits for both the cart and the viewed stream to emit. For example, from
        // Collapsed(true), showing the cart saves Collapsed(true) and emits Hidden; hiding it
        // again restores Collapsed(false) through handleCartVisibility.
        disposables += Observables
            .combineLatest(cartDisplayed, challengesViewed)
            .withLatestFrom(bannerStateRelay)
            .map { (payloads, currentState) ->
                val (isCartDisplayed, hasSeenChallenges) = payloads
                if (isCartDisplayed || hasSeenChallenges) {
                    // The guard keeps a repeated hide from overwriting the saved state with
                    // Hidden.
                    if (currentState != BannerState.Hidden) stateBeforeHidden = currentState
                    BannerState.Hidden
                } else {
                    // The saved state is used only if the banner is still Hidden. If nothing was
                    // saved and the state is Hidden, Hidden passes through and
                    // handleCartVisibility turns it into Expanded.
                    val previousState = stateBeforeHidden
                        .takeIf { currentState == BannerState.Hidden } ?: currentState
                    stateBeforeHidden = null
                    handleCartVisibility(previousState)
                }
            }
            .subscribe(bannerStateRelay)
    }

    /**
     * Function to handle user actions with the list.
     * When the list is on top of the screen, then the challenge should be displayed (if challenge
     * has not already been seen).
     */
    private fun setUpListChangesBehaviour() {
        // A scroll event is dropped until both the display mode and the viewed flag have emitted.
        // distinctUntilChanged skips a triple equal to the one before it, and flatten drops the
        // none() results of the handlers.
        val listActions = scrollStateChangesRelay
            .withLatestFrom(
                restaurantListService.displayMode(),
                challengesService.challengesViewed()
            )
            .distinctUntilChanged()
            .map { (scrollState, displayMode, hasSeenChallenges) ->
                if (hasSeenChallenges) {
                    BannerAction.HIDE.some()
                } else {
                    when (scrollState) {
                        ScrollState.COLLAPSED -> handleHeaderCollapsed(displayMode)
                        ScrollState.EXPANDED -> handleHeaderExpanded(displayMode)
                        ScrollState.DRAGGING -> handleStateDragging(displayMode)
                        ScrollState.CLOSED -> handleHeaderClosed(displayMode)
                    }.exhaustive
                }
            }
            .flatten()

        // The first setup only expands the banner when no state has been emitted yet; later setup
        // signals are ignored.
        val showFirstTime = setUpBannerRelay
            .withLatestFrom(bannerStateRelay
                .map { it.toOption() }
                .startWith(None)
            )
            .flatMap { (_, currentState) ->
                if (currentState.isDefined()) {
                    Observable.empty()
                } else {
                    Observable.just(BannerAction.EXPAND)
                }
            }

        disposables += Observable.merge(listActions, showFirstTime)
            .subscribe(bannerActionRelay)
    }

    /**
     * Function to handle user actions with the banner view.
     */
    private fun setUpUserActionsBehaviour() {
        // A background click switches between expanded and collapsed, and is ignored while Hidden
        // or Dismissed.
        disposables += backgroundClickRelay
            .withLatestFrom(bannerStateRelay)
            .map { (_, currentState) ->
                toggleBanner(currentState)
            }
            .flatten()
            .subscribe(bannerStateRelay)

        // Written directly, so the close bypasses the cart check in init; updateState then keeps
        // Dismissed whatever the action.
        disposables += closeButtonRelay
            .map { BannerState.Dismissed }
            .subscribe(bannerStateRelay)

        // A tap under the banner only collapses an expanded banner, using the same true flag that
        // updateState sets when collapsing from Expanded.
        disposables += bannerUnderViewClickedRelay
            .withLatestFrom(bannerStateRelay)
            .map { (_, currentState) ->
                when (currentState) {
                    is BannerState.Expanded -> BannerState.Collapsed(true).some<BannerState>()
                    is BannerState.Collapsed -> none()
                    BannerState.Hidden -> none()
                    BannerState.Dismissed -> none()
                }.exhaustive
            }
            .flatten()
            .subscribe(bannerStateRelay)
    }

    /**
     * Folds an action into the current state. With no state the result is Expanded, and Dismissed
     * stays Dismissed. Otherwise the action decides: Some(Expanded) with COLLAPSE gives
     * Collapsed(true), and Some(Collapsed(false)) with COLLAPSE gives Collapsed(false).
     */
    private fun updateState(
        currentState: Option<BannerState>,
        action: BannerAction
    ): BannerState {
        return when (currentState) {
            is None -> BannerState.Expanded
            is Some -> if (currentState.t == BannerState.Dismissed) BannerState.Dismissed else when (action) {
                BannerAction.HIDE -> BannerState.Hidden
                BannerAction.COLLAPSE ->
                    BannerState.Collapsed(currentState.t == BannerState.Expanded)
                BannerAction.SHOW -> BannerState.Collapsed(false)
                BannerAction.EXPAND -> BannerState.Expanded
            }
        }
    }

    // region Visibility

    private fun handleHeaderCollapsed(
        displayMode: DisplayMode
    ): Option<BannerAction> {
        // Only map mode reacts to a collapsed header: SHOW, which updateState turns into
        // Collapsed(false).
        return when (displayMode) {
            DisplayMode.PICKUP -> none()
            DisplayMode.DELIVERY -> none()
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.SHOW.some()
        }
    }

    // If the header is closed then the banner collapses, or expands in map mode
    private fun handleHeaderClosed(displayMode: DisplayMode): Option<BannerAction> {
        return when (displayMode) {
            DisplayMode.DELIVERY -> BannerAction.COLLAPSE.some()
            DisplayMode.PICKUP -> BannerAction.COLLAPSE.some()
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.EXPAND.some()
        }
    }

    // If the header is expanded in map mode then the banner should be hidden
    private fun handleHeaderExpanded(displayMode: DisplayMode): Option<BannerAction> {
        return when (displayMode) {
            DisplayMode.DELIVERY -> none()
            DisplayMode.PICKUP -> none()
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.HIDE.some()
        }
    }

    // Collapse banner after scroll starts, or hide it in map mode
    private fun handleStateDragging(displayMode: DisplayMode): Option<BannerAction> {
        return when (displayMode) {
            DisplayMode.DELIVERY -> BannerAction.COLLAPSE.some()
            DisplayMode.PICKUP -> BannerAction.COLLAPSE.some()
            DisplayMode.PICKUP_WITH_MAP -> BannerAction.HIDE.some()
        }
    }

    /**
     * Function to return to the previous banner state after the cart is hidden.
     * If banner was expanded then it expands, if it was collapsed then it collapses.
     */
    private fun handleCartVisibility(currentState: BannerState): BannerState {
        // Collapsed restores with false whatever its previous flag; a Hidden state with nothing
        // saved comes back Expanded.
        return when (currentState) {
            is BannerState.Collapsed -> BannerState.Collapsed(false)
            BannerState.Expanded -> BannerState.Expanded
            BannerState.Hidden -> BannerState.Expanded
            BannerState.Dismissed -> BannerState.Dismissed
        }
    }

    /**
     * Toggle the banner between expanded and collapsed
     */
    private fun toggleBanner(currentState: BannerState): Option<BannerState> {
        // Collapsing from Expanded passes true, matching the flag updateState uses for that
        // transition.
        return when (currentState) {
            is BannerState.Collapsed -> BannerState.Expanded.some()
            BannerState.Expanded -> BannerState.Collapsed(true).some()
            BannerState.Dismissed -> none()
            BannerState.Hidden -> none()
        }
    }

    // endregion
}
