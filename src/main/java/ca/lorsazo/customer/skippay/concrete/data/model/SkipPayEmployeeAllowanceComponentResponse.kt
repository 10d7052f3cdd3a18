/*
 * Moshi payload for the allowance component: cents and the unavailable message may be null, while
 * uri and accessToken are required.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipPayEmployeeAllowanceComponentResponse(
    @Json(name = "allowanceCents") val allowanceCents: Long?,
    @Json(name = "unavailableMessage") val unavailableMessage: String?,
    @Json(name = "uri") val uri: String,
    @Json(name = "accessToken") val accessToken: String
)
