/*
 * Serializable rewards challenge summary, converted into the RewardsAvailableChallenges domain
 * model.
 */
package common.json

import common.model.rewards.RewardsAvailableChallenges
import kotlinx.serialization.Serializable

@Serializable
data class RewardsAvailableChallengesJson(
  val availableChallengesCount: Int,
  val challenge: RewardsChallengeJson? = null,
) {

  /**
   * The count passes through unchanged under the model's unreadChallengesCount name.
   */
  internal fun toModel(): RewardsAvailableChallenges = RewardsAvailableChallenges(
    unreadChallengesCount = availableChallengesCount,
    featuredChallenge = challenge?.toModel(),
  )
}
