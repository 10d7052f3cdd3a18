/*
 * Declares the contract the rewards screen uses. The UI collects the points, challenges, savings
 * pass and load-state flows, and calls fetchRewards to fill them. It can check login status once
 * or observe it as a flow.
 */
package ca.lorsazo.customer.features.rewards.ui

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.features.rewards.ui.savings.pass.SavingsPassViewData
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints
import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError
import kotlinx.coroutines.flow.Flow
import types.Either

abstract class IRewardsViewModel : ViewModel() {
    /**
     * RewardsViewModel overrides each flow with a mutable flow of the same element type.
     */
    abstract val rewardsLoadedFlow: Flow<RewardsPoints>
    abstract val challengesResponseFlow: Flow<Either<RewardsChallengesError, RewardsChallenges>>
    abstract val savingsPassFlow: Flow<SavingsPassViewData>
    abstract val rewardsChallengesStateFlow: Flow<State<Unit>>
    abstract fun fetchRewards()
    /**
     * The element type is left open, so callers can only observe emissions, not read typed values.
     */
    abstract fun isUserLoggedInFlow(): Flow<*>
    abstract fun isUserLoggedIn(): Boolean
}
