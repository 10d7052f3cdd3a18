/*
 * Declared as an operator invoke, so callers run an instance like a function: useCase().
 */
package ca.lorsazo.customer.rewardsold.challenge.domain.usecase

import arrow.core.Either

import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError

interface IGetUnreadChallengeUseCase {
    suspend operator fun invoke():
        Either<ChallengesError, Any>
}
