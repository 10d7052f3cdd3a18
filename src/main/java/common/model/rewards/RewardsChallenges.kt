/*
 * Groups rewards challenges into two lists, one of active and one of new challenges.
 */
package common.model.rewards

data class RewardsChallenges(
    val active: List<RewardsChallenge>,
    val new: List<RewardsChallenge>
)
