/*
 * Builds the reactive state for the profile icon in the app bar: an account badge with text and a
 * rewards tier icon, plus the open-profile event. Upstream subscriptions set up at construction
 * push values into behavior relays, and the public observables read from those relays on the
 * injected scheduler. Resume events re-read the rewards profile state, and clicks on the icon flow
 * straight through to openProfile.
 */
package ca.lorsazo.customer.components.profileicon

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsProfileState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class ProfileIconViewModelImpl constructor(
    private val onboardingRewardsNotificationService: OnboardingRewardsNotificationService,
    private val rewardsService: RewardsService,
    private val preferences: IAuthenticationPreferences,
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
    private val scheduler: Scheduler
) : ProfileIconViewModel() {

    /**
     * Publish relays keep no value, so only events after subscription reach listeners.
     */
    private val iconClickedRelay = PublishRelay.create<Unit>()
    private val viewResumedRelay = PublishRelay.create<Unit>()

    /**
     * Starts empty, so the badge stays hidden until onboarding status arrives; visibility is just
     * text non-emptiness.
     */
    private val accountBadgeTextRelay = BehaviorRelay.createDefault("")
    /**
     * None means no tier icon; the visibility stream reports false until a Success state yields a
     * drawable.
     */
    private val rewardsTierIconRelay = BehaviorRelay.createDefault<Option<Int>>(None)

    /**
     * Subscriptions go into the inherited disposables right at construction, so relay values exist
     * before the view binds.
     */
    init {
        setUpProfileTierIcon()
        setUpRewardsTourNotification()

        // The refresh runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            cookieConsentPendingUseCase.refreshCookieConsentShowStatus()
        }
    }

    override val iconClicked: Consumer<Unit> = iconClickedRelay

    override val accountBadgeText: Observable<String> =
        accountBadgeTextRelay.observeOn(scheduler)

    override val accountBadgeVisibility: Observable<Boolean> =
        accountBadgeTextRelay.map { it.isNotEmpty()}.observeOn(scheduler)

    override val rewardsTierIcon: Observable<Int> =
        rewardsTierIconRelay.flatten().observeOn(scheduler)

    override val rewardsTierIconVisibility: Observable<Boolean> =
        rewardsTierIconRelay.map { it.isDefined() }.observeOn(scheduler)

    override val openProfile: Observable<Unit> =
        iconClickedRelay.observeOn(scheduler)

    /**
     * Only Success produces an icon; Error and Loading both hide it rather than keeping a stale
     * one.
     */
    private fun getIconFromState(state: RewardsProfileState): Option<Int> {
        return when (state) {
            RewardsProfileState.Error,
            RewardsProfileState.Loading
            -> None
            is RewardsProfileState.Success
            -> {
                // Maps the tier ordinal to a badge drawable, for example TIER_2 to the gold badge,
                // wrapped as an Option.
                when (state.profile.currentTier.ordinal) {
                    Tiers.TIER_1 -> R.drawable.ic_account_badge_orange
                    Tiers.TIER_2 -> R.drawable.ic_account_badge_gold
                }.toOption()
            }
        }
    }

    /**
     * withLatestFrom drops profile states that arrive before customerIdLive has emitted once.
     */
    private fun setUpProfileTierIcon() {
        // The tier icon is only shown while a customer id is stored.
        disposables.add(
            viewResumedRelay.flatMap { rewardsService.profileState }.mergeWith(
                rewardsService.profileState
            ).withLatestFrom(
                preferences.customerIdLive.map { it.isDefined() }
            )
                .map { (state, customerIdPresent) ->
                    when {
                        // When no customer id is stored, any profile state still yields None.
                        customerIdPresent -> {
                            getIconFromState(state)
                        }
                        else -> None
                    }
                }.subscribe(rewardsTierIconRelay)
        )
    }

    /**
     * The behavior relay keeps the last badge text, so a view that binds later still gets the
     * current value.
     */
    private fun setUpRewardsTourNotification() {
        // A pending rewards onboarding shows "1" on the account badge.
        disposables.add(
            onboardingRewardsNotificationService.hasPendingOnBoarding()
                .subscribe { doesHavePendingOnboarding ->
                    accountBadgeTextRelay.accept(if (doesHavePendingOnboarding) "1" else "")
                }
        )
    }

    /**
     * Each resume re-subscribes to profileState through flatMap, so the tier icon is recomputed.
     */
    override fun viewResumed() {
        viewResumedRelay.accept(Unit)
    }
}
