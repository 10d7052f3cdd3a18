/*
 * The model-level challenges API. Each call emits a domain error or a converted model, wrapped in
 * a SingleWrapper.
 */
package common.services.rewards

import com.badoo.reaktive.single.SingleWrapper
import common.model.rewards.RewardsAvailableChallenges
import common.model.rewards.RewardsChallenges
import types.Either

interface RewardsChallengesService {
    fun getAvailableChallenges(): SingleWrapper<Either<RewardsAvailableChallengesError, RewardsAvailableChallenges>>
    fun getChallenges(): SingleWrapper<Either<RewardsChallengesError, RewardsChallenges>>
}
