/*
 * Drives the profile rewards section. The rewards service's profile stream becomes tier info,
 * points progress, progression cards, content state and visibility state, and UI clicks become
 * navigation and onboarding events. Inputs arrive through relays exposed as Consumers. Outputs are
 * BehaviorRelays, which hold the latest state, or PublishRelays for one-off events, each observed
 * on the injected scheduler. The init block wires it together: profileState sets the content
 * state, its Success values feed the derived states, and the content state gates the delayed
 * rewards and onboarding reveals.
 */
package ca.lorsazo.customer.features.profile.ui.rewards

import arrow.core.toOption
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.AnimationService
import ca.lorsazo.customer.features.profile.ui.ContentState
import ca.lorsazo.customer.features.profile.ui.rewards.profile.ProfileRewardsProgressionCardsState
import ca.lorsazo.customer.features.profile.ui.rewards.profile.ProfileRewardsTierInfoState
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsProfileState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

class ProfileRewardsViewModelImpl(
    private val resources: Resources,
    private val formatter: IRewardsFormatter,
    private val currencyFormatter: ICurrencyFormatter,
    private val numberFormatter: INumberFormatter,
    private val rewardsService: RewardsService,
    private val onboardingService: OnboardingRewardsNotificationService,
    private val animationService: AnimationService,
    private val customerNotificationService: CustomerNotificationService,
    private val scheduler: Scheduler
) : ProfileRewardsViewModel() {

    private val refreshRelay = PublishRelay.create<Unit>()
    private val onboardingTakeTourClickedRelay = PublishRelay.create<Unit>()
    private val onboardingRewardsRequestedRelay = PublishRelay.create<Unit>()
    private val showRewardsRequestedRelay = PublishRelay.create<Unit>()
    private val viewResumedRelay = PublishRelay.create<Unit>()
    private val visibilityStateRelay = BehaviorRelay.create<RewardsVisibilityState>()
    private val tierInfoRelay = BehaviorRelay.create<ProfileRewardsTierInfoState>()
    /**
     * Starts at a zero-point state so the withLatestFrom in the points pipeline always has a
     * previous value to animate from; the first animation therefore begins at 0.
     */
    private val pointsProgressRelay = BehaviorRelay.createDefault(ProfileRewardsPointsProgressState.create(0, formatter, numberFormatter, currencyFormatter, rewardsService.rewardsFormatter))
    private val progressionCardsRelay = BehaviorRelay.create<ProfileRewardsProgressionCardsState>()
    /**
     * Starts as NoContent until the profile stream is subscribed, which switches it to Loading.
     */
    private val contentStateRelay = BehaviorRelay.createDefault<ContentState>(ContentState.NoContent)
    private val onboardingTakeTourVisibilityRelay = BehaviorRelay.createDefault(false)
    private val isSingleCardRelay = BehaviorRelay.createDefault(true)
    /**
     * Defaults to 0, so subscribing to it in init immediately pushes a zero-point progress state.
     */
    private val rewardsPointsRelay = BehaviorRelay.createDefault(0)

    private val showOnboardingRewardsRelay = PublishRelay.create<Boolean>()
    private val showRewardsRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<ProfileRewardsNavigation>()

    override val viewHistoryClicked: Consumer<Unit> =
        Consumer { navigateToRelay.accept(ProfileRewardsNavigation.RewardsHistory) }

    override val viewRewardsInfoClicked: Consumer<Unit> =
        Consumer { navigateToRelay.accept(ProfileRewardsNavigation.RewardsInfo) }

    override val onboardingRewardsRequested: Consumer<Unit> = onboardingRewardsRequestedRelay

    override val showRewardsRequested: Consumer<Unit> = showRewardsRequestedRelay

    override val rewardsPoints: Consumer<Int> = rewardsPointsRelay

    override val onboardingTakeTourClicked: Consumer<Unit> = onboardingTakeTourClickedRelay

    override val refresh: Consumer<Unit> = refreshRelay

    override val visibilityState: Observable<RewardsVisibilityState> =
        visibilityStateRelay.observeOn(scheduler)

    override val tierInfo: Observable<ProfileRewardsTierInfoState> =
        tierInfoRelay.observeOn(scheduler)

    override val pointsProgress: Observable<ProfileRewardsPointsProgressState> =
        pointsProgressRelay.observeOn(scheduler)

    override val progressionCards: Observable<ProfileRewardsProgressionCardsState> =
        progressionCardsRelay.observeOn(scheduler)

    override val contentState: Observable<ContentState> =
        contentStateRelay.observeOn(scheduler)

    override val onboardingTakeTourVisibility: Observable<Boolean> =
        onboardingTakeTourVisibilityRelay.observeOn(scheduler)

    override val isSingleCard: Observable<Boolean> = isSingleCardRelay.observeOn(scheduler)

    /**
     * Inverts the single-card flag, so exactly one of isSingleCard and isMultiCard is true at a
     * time.
     */
    override val isMultiCard: Observable<Boolean> = isSingleCard
        .map { !it }
        .observeOn(scheduler)

    override val showOnboardingRewards: Observable<Boolean> =
        showOnboardingRewardsRelay.observeOn(scheduler)

    override val showRewards: Observable<Unit> = showRewardsRelay.observeOn(scheduler)

    override val navigateTo: Observable<ProfileRewardsNavigation> =
        navigateToRelay.observeOn(scheduler)

    init {
        // profileState is shared by the profile-derived subscriptions and by the content-state
        // mapping below.
        val profileState = rewardsService.profileState.autoReplay()

        // Subscribing here asks the service to refresh and marks content Loading, which shows the
        // skeleton in the visibility state until profileState reports Success or Error.
        val rewardsProfile = profileState
            .doOnSubscribe {
                rewardsService.refreshProfileState()
                contentStateRelay.accept(ContentState.Loading)
            }
            .ofType<RewardsProfileState.Success>()
            .map { it.profile }
            .autoReplay()

        onBoardingSubscriptions()
        rewardsVisibilitySubscriptions()

        disposables += rewardsProfile
            .map { it.currentTier }
            .map { tier -> ProfileRewardsTierInfoState.create(tier, formatter) }
            .subscribe(tierInfoRelay)

        // Each new profile animates from the progress state's current redeemablePoints to the
        // confirmed points after a 500 ms pause. For example, going from 0 to 1200 calls
        // animateRewardsPoints(0, 1200), and each emitted value becomes a progress state.
        // switchMap drops a pending timer or running animation when a newer profile arrives.
        disposables += rewardsProfile
            .map { it.points }
            .withLatestFrom(pointsProgressRelay.map { it.redeemablePoints })
            .switchMap { (points, oldPoints) ->
                Observable.timer(PROGRESS_ANIMATION_DELAY_MILLIS, TimeUnit.MILLISECONDS, scheduler)
                    .switchMap { animationService.animateRewardsPoints(oldPoints, points.confirmed) }
            }
            .map { points ->
                ProfileRewardsPointsProgressState.create(
                    points,
                    formatter,
                    numberFormatter,
                    currencyFormatter,
                    rewardsService.rewardsFormatter)
            }
            .subscribe(pointsProgressRelay)

        // Values pushed through rewardsPoints replace the progress state directly, without the
        // delay or animation used for profile updates.
        disposables += rewardsPointsRelay
            .subscribe {
                pointsProgressRelay
                    .accept(
                        ProfileRewardsPointsProgressState.create(
                            it,
                            formatter,
                            numberFormatter,
                            currencyFormatter,
                            rewardsService.rewardsFormatter
                        )
                    )
            }

        disposables += rewardsProfile
            .map { state ->
                ProfileRewardsProgressionCardsState.create(
                    state,
                    formatter,
                    resources
                )
            }
            .subscribe(progressionCardsRelay)

        // A manual refresh sets Refreshing rather than Loading, so the visibility skeleton, which
        // only reacts to Loading, stays hidden during a refresh.
        disposables += refreshRelay.subscribe {
            rewardsService.refreshProfileState()
            contentStateRelay.accept(ContentState.Refreshing)
        }

        // Loading is ignored so that the Loading or Refreshing value set when the refresh started
        // stays until a result arrives; exhaustive makes the when fail to compile if a new state
        // type is added.
        disposables += profileState.subscribe {
            when (it) {
                is RewardsProfileState.Error -> contentStateRelay.accept(ContentState.Error)
                is RewardsProfileState.Success -> contentStateRelay.accept(ContentState.Loaded)
                is RewardsProfileState.Loading -> Unit
            }.exhaustive
        }

        // Emits once, 400 ms after a rewards request and a Loaded content state have both been
        // seen. A request made before loading completes waits for Loaded. take(1) means later
        // requests do nothing.
        disposables += Observables.combineLatest(showRewardsRequestedRelay, contentStateRelay)
            .filterMap({ it.second is ContentState.Loaded }, {})
            .take(1)
            .delay(400, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(showRewardsRelay)
    }

    /**
     * Wires the single-card flag and the two ways onboarding can be shown: an explicit request and
     * a take-tour click.
     */
    private fun onBoardingSubscriptions() {
        // True only for exactly one card; zero or several cards give false.
        disposables += progressionCardsRelay
            .map { it.cards.size == 1 }
            .subscribe(isSingleCardRelay)

        // Emits the single-card flag once, 400 ms after onboarding is requested and content is
        // Loaded, so the onboarding layout matches the cards on screen.
        disposables += Observables.combineLatest(onboardingRewardsRequestedRelay, contentStateRelay, isSingleCardRelay)
            .filterMap({ it.second is ContentState.Loaded }, { it.third })
            .take(1)
            .delay(400, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(showOnboardingRewardsRelay)

        // on take tour clicked, dismiss the postponed onboarding notification and show the layout based on the cards shown
        disposables += onboardingTakeTourClickedRelay
            .map { onboardingService.dismissPostponedOnBoarding() }
            .flatten()
            .switchMapSingle {
                // Marks the notification ACKNOWLEDGED and discards the result, keeping only the
                // completion signal. switchMapSingle drops an in-flight acknowledgment if another
                // click arrives. Unlike the request path above, this path has no take(1) and fires
                // on every click.
                customerNotificationService
                    .acknowledge(it, CustomerNotificationStatus.ACKNOWLEDGED.toOption())
                    .map { }
            }
            .delay(200, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(isSingleCardRelay)
            .map { it.second }
            .subscribe(showOnboardingRewardsRelay)

        // Shows the take-tour entry only while the onboarding service reports a pending
        // onboarding; it stays false until that stream emits.
        disposables += onboardingService.hasPendingOnBoarding()
            .subscribe(onboardingTakeTourVisibilityRelay)
    }

    /**
     * Rebuilds the visibility state from rewards availability and whether content is Loading.
     * distinctUntilChanged on both inputs skips repeated values, so a move from Loading to Loaded
     * with unchanged availability yields one new state with the skeleton off.
     */
    private fun rewardsVisibilitySubscriptions() {
        disposables += Observables.combineLatest(
            rewardsService.rewardsAvailability
                .distinctUntilChanged(),
            contentStateRelay
                .distinctUntilChanged()
                .map { it == ContentState.Loading }
        )
            .map { (rewardsAvailability, showRewardsSkeleton) ->
                RewardsVisibilityState.create(
                    rewardsAvailability,
                    showRewardsSkeleton
                )
            }
            .subscribe(visibilityStateRelay)
    }

    override fun viewResumed() {
        viewResumedRelay.accept(Unit)
    }

    companion object {
        /**
         * Pause before the points animation starts after a new profile arrives.
         */
        private const val PROGRESS_ANIMATION_DELAY_MILLIS = 500L
    }
}
