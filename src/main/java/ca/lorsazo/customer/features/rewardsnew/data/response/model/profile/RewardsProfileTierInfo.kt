package ca.lorsazo.customer.features.rewardsnew.data.response.model.profile

import ca.lorsazo.customer.rewards.model.profile.RewardsProfileTierType
import com.squareup.moshi.JsonClass

/**
 * Both type and message are required and non-null in JSON.
 */
@JsonClass(generateAdapter = true)
data class RewardsProfileTierInfo(
  val type: RewardsProfileTierType,
  val message: String,
)
