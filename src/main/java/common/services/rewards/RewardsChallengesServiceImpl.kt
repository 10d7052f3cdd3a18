/*
 * Adapts RewardsChallengesNetwork to RewardsChallengesService. Each method takes the network
 * Single, maps its Either so that JSON payloads become models through toModel and network errors
 * become domain errors, and then switches delivery to the given scheduler. The secondary
 * constructor builds the network layer from configuration, preferences and an HTTP client, and it
 * defaults to AppScope.mainScheduler.
 */
package common.services.rewards

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.SingleWrapper
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import common.di.AppScope
import common.model.rewards.RewardsAvailableChallenges
import common.model.rewards.RewardsChallenges
import common.services.Configuration
import common.services.Preferences
import kttp.JsonHttpClient
import kttp.NetworkError
import types.Either

/**
 * Delegate that handles all [RewardsChallengesService] interactions.
 */
internal class RewardsChallengesServiceImpl(
    val network: RewardsChallengesNetwork,
    val scheduler: Scheduler
) : RewardsChallengesService {

    /**
     * Convenience wiring that makes RewardsChallengesNetworkImpl the network source and delivers
     * results on the app's main scheduler.
     */
    constructor(
        configuration: Configuration,
        preferences: Preferences,
        httpClient: JsonHttpClient
    ): this(
        RewardsChallengesNetworkImpl(configuration, preferences, httpClient),
        AppScope.mainScheduler
    )

    override fun getAvailableChallenges():
        SingleWrapper<Either<RewardsAvailableChallengesError, RewardsAvailableChallenges>> =
        SingleWrapper(
            network.getCustomerAvailableChallenges()
                .map {result ->
                    when (result)  {
                        is Either.Right -> {
                            Either.Right(result.value.toModel())
                        }
                        is Either.Left -> {
                            // Any network failure collapses into UnknownError, and the error
                            // detail is dropped.
                            Either.Left(RewardsAvailableChallengesError.UnknownError)
                        }
                    }
                }
                .observeOn(scheduler)
        )

    override fun getChallenges():
        SingleWrapper<Either<RewardsChallengesError, RewardsChallenges>> =
        SingleWrapper(
            network.getCustomerChallenges()
                .map {result ->
                    when (result) {
                        is Either.Right -> {
                            val challenges = result.value
                            // A successful response with an empty challenges list is turned into a
                            // NoResults error, so callers never receive an empty model.
                            if (challenges.challenges.isEmpty()) {
                                Either.Left(RewardsChallengesError.NoResults)
                            } else {
                                Either.Right(challenges.toModel())
                            }
                        }
                        is Either.Left -> {
                            // Connection, decoding and server failures all map to the same
                            // NetworkError. A caller cannot tell them apart.
                            when (result.value) {
                                is NetworkError.ConnectionError,
                                is NetworkError.DecodingError,
                                is NetworkError.ServerError -> {
                                    Either.Left(RewardsChallengesError.NetworkError)
                                }
                            }
                        }
                    }
                }
                .observeOn(scheduler)
        )
}
