/*
 * Declares the rewards onboarding screen's contract: dismiss and action clicks arrive through
 * RxJava consumers, and navigation events go out as an observable.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OnboardingRewardsViewModel : AnalyticsViewModel() {
    abstract val dismissClicked: Consumer<Unit>
    abstract val actionClicked: Consumer<Unit>
    abstract val navigateTo: Observable<OnboardingRewardsNavigation>
}
