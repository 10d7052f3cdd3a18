/*
 * Rewards profile payload: points message, integer point count, tier details and points value
 * text.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsProfileResponse(
  val pointsMessage: String,
  val points: Int,
  val tier: RewardsProfileTierInfo,
  val pointsValue: String,
)
