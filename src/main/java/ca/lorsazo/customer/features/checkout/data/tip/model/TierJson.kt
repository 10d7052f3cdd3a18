package ca.lorsazo.customer.features.checkout.data.tip.model

import com.squareup.moshi.JsonClass

/**
 * Both min and options are required; neither has a default.
 */
@JsonClass(generateAdapter = true)
internal data class TierJson(
    val min: Int,
    val options: TipOptionsJson,
)
