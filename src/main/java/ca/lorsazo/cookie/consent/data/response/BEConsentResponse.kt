/*
 * Holds the backend's answer, read from the JSON key storeCookies, on whether consent must be
 * asked.
 */
package ca.lorsazo.cookie.consent.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BEConsentResponse(
    @Json(name = "storeCookies")
    val askForConsent: Boolean
)
