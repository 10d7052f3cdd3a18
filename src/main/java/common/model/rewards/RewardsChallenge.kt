/*
 * Immutable value for one rewards challenge: its texts, order counts, end timestamp, optional icon
 * URL and read state.
 */
package common.model.rewards

data class RewardsChallenge(
    val challengeName: String,
    val challengeEndDate: Long,
    val customerOrderCount: Int,
    val challengeOrderCount: Int,
    val customerLiveOrderCount: Int,
    val description: String,
    val termsAndConditions: String,
    val rewardsDelta: Int,
    val iconUrl: String?,
    val readStatus: ChallengeReadStatus
)
