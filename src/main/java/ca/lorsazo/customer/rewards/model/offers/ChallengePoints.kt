/*
 * Immutable challenge offer with tile text, an expiration value, read status, terms, and progress
 * and target counts; Moshi generates its adapter.
 */
package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengePoints(
    val id: String,
    val tileIconUrl: String,
    val tileTitle: String,
    val tileDescription: String,
    val expirationDate: Long,
    val readStatus: RewardsReadStatus,
    val termsAndConditions: String,
    val challengeProgressCount: Int,
    val challengeTargetCount: Int
) : RewardsOfferParent
