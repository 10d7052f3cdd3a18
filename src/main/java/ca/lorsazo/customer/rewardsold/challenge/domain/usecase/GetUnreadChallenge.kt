/*
 * Fetches unread challenges from the repository, switching to the IO dispatcher so callers can
 * invoke it from the main thread.
 */
package ca.lorsazo.customer.rewardsold.challenge.domain.usecase

import arrow.core.Either

import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.domain.repository.IChallengesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUnreadChallenge(
    val repository: IChallengesRepository
) : IGetUnreadChallengeUseCase {
    /**
     * The repository's result is returned unchanged, including its untyped Any success value.
     */
    override suspend fun invoke(): Either<ChallengesError, Any> =
        withContext(Dispatchers.IO) { repository.getUnreadChallenges() }
}
