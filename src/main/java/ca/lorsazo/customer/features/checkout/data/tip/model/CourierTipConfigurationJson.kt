/*
 * Holds the decoded courier tip setup: a list of tiers plus an integer limit.
 */
package ca.lorsazo.customer.features.checkout.data.tip.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CourierTipConfigurationJson(
    val tiers: List<TierJson>,
    val limit: Int,
)
