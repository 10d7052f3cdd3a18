/*
 * A network source for challenge data. Each call emits the raw JSON payload or a NetworkError as a
 * single Either.
 */
package common.services.rewards

import com.badoo.reaktive.single.Single
import common.json.RewardsAvailableChallengesJson
import common.json.RewardsChallengesJson
import kttp.NetworkError
import types.Either

interface RewardsChallengesNetwork {
    fun getCustomerAvailableChallenges(): Single<Either<NetworkError, RewardsAvailableChallengesJson>>

    fun getCustomerChallenges(): Single<Either<NetworkError, RewardsChallengesJson>>
}
