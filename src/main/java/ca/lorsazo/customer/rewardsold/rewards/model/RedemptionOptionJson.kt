/*
 * Holds a redemption option parsed with Moshi; toModel keeps points and drops ordinal.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedemptionOptionJson(
    val ordinal: Int,
    val points: Int,
) {
    fun toModel() = RedemptionOption(
        points = points
    )
}
