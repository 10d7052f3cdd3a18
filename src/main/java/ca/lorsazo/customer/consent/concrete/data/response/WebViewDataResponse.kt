/*
 * Moshi-parsed web view response; a generated adapter reads its single url field.
 */
package ca.lorsazo.customer.consent.concrete.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WebViewDataResponse(
    @Json(name = "url") val url: String
)
