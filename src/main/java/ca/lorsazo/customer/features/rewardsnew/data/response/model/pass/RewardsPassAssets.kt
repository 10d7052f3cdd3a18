/*
 * Holds a pass's icon and background strings, with a Moshi-generated JSON adapter.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.pass

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardsPassAssets(
    public val icon: String,
    public val background: String,
)
