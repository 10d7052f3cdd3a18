/*
 * Holds the age gate webview url and whether it is dismissible, as read from JSON by Moshi.
 */
package ca.lorsazo.age.gate.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeGateWebViewDataResponse(
    @Json(name = "url") val url: String,
    @Json(name = "dismissible") val dismissible: Boolean
)
