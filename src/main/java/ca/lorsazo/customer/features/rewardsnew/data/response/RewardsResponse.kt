/*
 * Holds the decoded offers-tab payload. Profile and pass may be null or absent, but offers,
 * messages and stale must be present and non-null, and the matching JSON adapter throws when they
 * are not.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response

import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.RewardsMessagesResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.RewardsOffersResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.pass.RewardsPassResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.profile.RewardsProfileResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsResponse(
    val profile: RewardsProfileResponse?,
    val pass: RewardsPassResponse?,
    val offers: List<RewardsOffersResponse>,
    val messages: List<RewardsMessagesResponse>,
    val stale: List<String>,
)
