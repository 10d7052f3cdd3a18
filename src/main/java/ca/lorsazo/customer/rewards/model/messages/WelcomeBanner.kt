/*
 * Welcome banner message, read and written by WelcomeBannerJsonAdapter.
 */
package ca.lorsazo.customer.rewards.model.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeBanner(
    val tileTitle: String,
    val tileDescription: String
) : RewardsMessagesParent
