/*
 * Holds one challenge's data as it appears in JSON. Every field except iconUrl is non-null, so
 * RewardsChallengeJsonAdapter rejects JSON in which any other field is missing or null.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardsChallenge(
    val challengeName: String,
    val challengeEndDate: Long,
    val customerOrderCount: Int,
    val challengeOrderCount: Int,
    val customerLiveOrderCount: Int,
    val description: String,
    val termsAndConditions: String,
    val rewardsDelta: Int,
    val iconUrl: String?,
    val readStatus: ChallengeReadStatus,
)
