/*
 * Declares the rewards data operations as suspending calls: fetching challenges as an
 * error-or-result Either, and loading the rewards profile state.
 */
package ca.lorsazo.customer.features.rewards.modules

import ca.lorsazo.customer.features.rewards.data.RewardsProfileState

import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError
import types.Either

interface IRewardsRepository {

    suspend fun getChallenges(): Either<RewardsChallengesError, RewardsChallenges>

    suspend fun getRewards(): RewardsProfileState
}
