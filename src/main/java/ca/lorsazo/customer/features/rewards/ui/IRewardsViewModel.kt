package ca.lorsazo.customer.features.rewards.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

abstract class IRewardsViewModel : ViewModel() {
    /**
     * Star-projected here; RewardsViewModel overrides each flow with a concrete element type.
     */
    abstract val rewardsLoadedFlow: Flow<*>
    abstract val challengesResponseFlow: Flow<*>
    abstract val savingsPassFlow: Flow<*>
    abstract val rewardsChallengesStateFlow: Flow<*>
    abstract fun fetchRewards()
    abstract fun isUserLoggedInFlow(): Flow<*>
    abstract fun isUserLoggedIn(): Boolean
}
