package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether cards of one BIN can be linked to a partner.
 */
@JsonClass(generateAdapter = true)
data class BinEligibilityApiResponse(
    @Json(name = "eligible")
    val eligible: Boolean
)
