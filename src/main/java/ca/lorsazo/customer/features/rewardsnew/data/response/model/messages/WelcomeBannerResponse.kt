/*
 * Welcome banner message response pairing a message type with WelcomeBanner content; @JsonClass
 * makes Moshi read and write it through WelcomeBannerResponseJsonAdapter.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType
import ca.lorsazo.customer.rewards.model.messages.WelcomeBanner
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeBannerResponse(
    override val type: RewardsMessagesType,
    override val content: WelcomeBanner
) : RewardsMessagesResponse()
