package ca.lorsazo.customer.features.rewards.modules

import ca.lorsazo.customer.features.rewards.data.RewardsProfileState

import types.Either

interface IRewardsRepository {

    /**
     * Both Either sides are star-projected, so callers cannot rely on their types.
     */
    suspend fun getChallenges(): Either<*, *>

    suspend fun getRewards(): RewardsProfileState
}
