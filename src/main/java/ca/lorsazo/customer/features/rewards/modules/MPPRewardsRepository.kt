/*
 * Implements the rewards repository by bridging Rx-based services into coroutines, awaiting each
 * service source and returning its result.
 */
package ca.lorsazo.customer.features.rewards.modules

import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.rewards.data.RewardsProfileState
import ca.lorsazo.customer.features.rewards.data.RewardsService

import kotlinx.coroutines.rx2.await

import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError
import types.Either

class MPPRewardsRepository(
    private val rewardsChallengesService: AndroidRewardsChallengesService,
    private val rewardsService: RewardsService
) : IRewardsRepository {

    override suspend fun getChallenges(): Either<RewardsChallengesError, RewardsChallenges> {
        return rewardsChallengesService.getChallengesSingle().await()
    }

    /**
     * The two awaits run in sequence. A failure in the first one throws and skips the profile
     * read, and any value it produces is discarded.
     */
    override suspend fun getRewards(): RewardsProfileState {
        // The config and profile must be loaded before the profile state can be read
        rewardsService.loadRewardsConfigAndProfile().await()
        return rewardsService.loadRewardsProfile().await()
    }
}
