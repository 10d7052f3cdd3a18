/*
 * Contract for loading challenges, where each call suspends and returns an Either whose Left is a
 * ChallengesError.
 */
package ca.lorsazo.customer.rewardsold.challenge.domain.repository

import arrow.core.Either

import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges

interface IChallengesRepository {
    suspend fun getAllChallenges(): Either<ChallengesError, CategorizedChallenges>

    /**
     * The Right side is untyped Any, so callers must cast it.
     */
    suspend fun getUnreadChallenges(): Either<ChallengesError, Any>
}
