/*
 * Bridges RewardsService's Rx loads into a suspending repository call via await.
 */
package ca.lorsazo.customer.rewardsold.rewards.modules

import ca.lorsazo.customer.rewardsold.rewards.data.RewardsProfileState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService

import kotlinx.coroutines.rx2.await

class MPPRewardsRepository(private val rewardsService: RewardsService) : IRewardsRepository {
    override suspend fun getRewards(): RewardsProfileState {
        // The result is ignored, but an error here throws before the profile load starts.
        rewardsService.loadRewardsConfigAndProfile().await()
        return rewardsService.loadRewardsProfile().await()
    }
}
