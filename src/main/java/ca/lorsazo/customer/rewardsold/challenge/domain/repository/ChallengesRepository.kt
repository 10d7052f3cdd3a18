/*
 * Fetches challenges through the network API and turns each NetworkResponse into an Either.
 * Successful bodies become the Right side, while server, network and unknown errors all collapse
 * into the same ChallengesError.NetworkError, dropping any status code or error body.
 */
package ca.lorsazo.customer.rewardsold.challenge.domain.repository

import arrow.core.Either

import ca.lorsazo.customer.rewardsold.challenge.data.mapper.toModel
import ca.lorsazo.customer.rewardsold.challenge.data.network.IChallengesNetwork
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges

import com.haroldadmin.cnradapter.NetworkResponse

class ChallengesRepository(
    private val api: IChallengesNetwork
) : IChallengesRepository {

    override suspend fun getAllChallenges():
        Either<ChallengesError, CategorizedChallenges> {
        // On success the mapper's result is returned as is, so the mapper alone decides what a
        // well-formed response turns into.
        return when (val response = api.getAllChallenges()) {
            is NetworkResponse.Success ->
                response.body.challenges.toModel()

            is NetworkResponse.ServerError,
            is NetworkResponse.NetworkError,
            is NetworkResponse.UnknownError ->
                Either.Left(ChallengesError.NetworkError)
        }
    }

    override suspend fun getUnreadChallenges():
        Either<ChallengesError, Any> {
        // The body is passed through untyped, with no mapping.
        return when (val response = api.getUnreadChallenges()) {
            is NetworkResponse.Success -> Either.Right(response.body)

            is NetworkResponse.ServerError,
            is NetworkResponse.NetworkError,
            is NetworkResponse.UnknownError ->
                Either.Left(ChallengesError.NetworkError)
        }
    }
}
