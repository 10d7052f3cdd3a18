/*
 * Connects the profile rewards view model to the rewards module in both directions: points
 * progress state flows out as an observable, and point counts flow in through a consumer. Both
 * getters read the view model on every access and add no mapping of their own.
 */
package ca.lorsazo.customer.features.rewards.composition.provider

import ca.lorsazo.customer.features.profile.ui.rewards.ProfileRewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.provider.IRewardsPointsProgressProvider
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RewardsPointsProgressProvider(private val profileViewModel: ProfileRewardsViewModel) : IRewardsPointsProgressProvider {
    override val pointsProgress: Observable<ProfileRewardsPointsProgressState> get() {
        return profileViewModel.pointsProgress
    }

    override val rewardsPoints: Consumer<Int> get() {
        return profileViewModel.rewardsPoints
    }
}
