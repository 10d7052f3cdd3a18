/*
 * Splits challenges into a started group and a not-started group, each ordered by end date, and
 * returns NoResults for an empty list.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.mapper

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeReadStatus
import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge

fun List<RewardsChallenge>.toModel(): Either<ChallengesError, CategorizedChallenges> =
    if (isEmpty()) {
        ChallengesError.NoResults.left()
    } else {
        // Sorting comes first and partition keeps order, so every group stays in end-date order. A
        // challenge counts as started once its customerOrderCount is above zero.
        sortedBy { it.challengeEndDate }
            .partition { it.customerOrderCount > 0 }
            .let { (inProgressRaw, upcomingRaw) ->
                val (completed, inProgress) = inProgressRaw.partition { it.customerOrderCount == it.challengeOrderCount }
                // For example, A (0 orders, unread), B (2 of 2) and C (1 of 3) yield [C, B] and
                // [A].
                val (unread, read) = upcomingRaw.partition { it.readStatus == ChallengeReadStatus.UNREAD }
                // Started challenges put completed ones last; the others put unread ones last.
                CategorizedChallenges(
                    inProgress + completed,
                    read + unread
                )
            }.right()
    }
