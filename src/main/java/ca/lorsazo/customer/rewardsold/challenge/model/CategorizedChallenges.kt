/*
 * Holds challenges split into an active list and a new list.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

data class CategorizedChallenges(
    val active: List<RewardsChallenge>,
    val new: List<RewardsChallenge>
)
