/*
 * Maps the serialized challenge list into a RewardsChallenges model, sorting by end date and then
 * splitting it into active and new groups by order count and read status.
 */
package common.json

import common.model.rewards.ChallengeReadStatus
import common.model.rewards.RewardsChallenge
import common.model.rewards.RewardsChallenges
import kotlinx.serialization.Serializable

@Serializable
data class RewardsChallengesJson(
    val challenges: List<RewardsChallengeJson>
) {
    fun toModel(): RewardsChallenges {
        // partition keeps the end-date order, so every group below stays sorted by
        // challengeEndDate.
        return challenges
            .map { it.toModel() }
            .sortedBy { it.challengeEndDate }
            .let { challenges ->
                // Split into challenges with and without customer orders.
                // Within these groups, further group by order completion and read status.
                val (completed: List<RewardsChallenge>, incompleted: List<RewardsChallenge>) =
                    challenges.partition { it.customerOrderCount > 0 }
                val (unread: List<RewardsChallenge>, read: List<RewardsChallenge>) =
                    incompleted.partition { it.readStatus == ChallengeReadStatus.UNREAD }

                // For example, 3 of 3 orders lands in completingInThisOrder, while 1 of 3 lands in
                // previouslyCompleted.
                val (completingInThisOrder: List<RewardsChallenge>, previouslyCompleted: List<RewardsChallenge>) =
                    completed.partition { it.customerOrderCount == it.challengeOrderCount }

                // Read challenges come before unread ones, and partly ordered ones before fully
                // ordered ones.
                RewardsChallenges(
                    active = previouslyCompleted + completingInThisOrder,
                    new = read + unread
                )
            }
    }
}
