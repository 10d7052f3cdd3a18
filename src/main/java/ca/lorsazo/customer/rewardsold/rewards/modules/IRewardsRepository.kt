/*
 * Declares a suspending call that yields a RewardsProfileState.
 */
package ca.lorsazo.customer.rewardsold.rewards.modules

import ca.lorsazo.customer.rewardsold.rewards.data.RewardsProfileState

interface IRewardsRepository {
    suspend fun getRewards(): RewardsProfileState
}
