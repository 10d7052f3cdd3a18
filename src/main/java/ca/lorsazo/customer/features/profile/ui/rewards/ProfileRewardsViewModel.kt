/*
 * Declares the abstract model behind a profile rewards section. It extends DisposableViewModel
 * rather than ScreenViewModel, so no Screen value is bound to it. Clicks, refresh requests and
 * point counts arrive through Consumer inputs. Navigation, visibility, content state and rewards
 * progress are read from Observable outputs that a subclass must provide.
 */
package ca.lorsazo.customer.features.profile.ui.rewards

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.profile.ui.ContentState
import ca.lorsazo.customer.features.profile.ui.rewards.profile.ProfileRewardsProgressionCardsState
import ca.lorsazo.customer.features.profile.ui.rewards.profile.ProfileRewardsTierInfoState
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ProfileRewardsViewModel : DisposableViewModel() {

    abstract val refresh: Consumer<Unit>
    abstract val showRewardsRequested: Consumer<Unit>
    abstract val viewHistoryClicked: Consumer<Unit>
    abstract val viewRewardsInfoClicked: Consumer<Unit>
    abstract val onboardingRewardsRequested: Consumer<Unit>
    abstract val onboardingTakeTourClicked: Consumer<Unit>

    /**
     * Takes a points count as an Int, unlike the Unit-valued event consumers above it.
     */
    abstract val rewardsPoints: Consumer<Int>

    abstract val navigateTo: Observable<ProfileRewardsNavigation>
    abstract val visibilityState: Observable<RewardsVisibilityState>
    abstract val contentState: Observable<ContentState>

    abstract val pointsProgress: Observable<ProfileRewardsPointsProgressState>
    abstract val tierInfo: Observable<ProfileRewardsTierInfoState>
    abstract val progressionCards: Observable<ProfileRewardsProgressionCardsState>
    abstract val showRewards: Observable<Unit>

    abstract val showOnboardingRewards: Observable<Boolean>
    abstract val onboardingTakeTourVisibility: Observable<Boolean>

    /**
     * Single-card and multi-card layouts are exposed as two separate Boolean streams rather than
     * one value, so a subclass sets each independently.
     */
    abstract val isSingleCard: Observable<Boolean>
    abstract val isMultiCard: Observable<Boolean>

    /**
     * Plain callback rather than a Consumer, so the view calls it directly when it resumes.
     */
    abstract fun viewResumed()
}
