/*
 * Holds a reward pass's name, description, two Long validity bounds, nested asset strings and
 * landing page URL.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.pass

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardsPassResponse(
    public val name: String,
    public val description: String,
    public val validAfter: Long,
    public val validUntil: Long,
    public val assets: RewardsPassAssets,
    public val landingPageUrl: String,
)
