/*
 * Holds the backend consent flag, which is read from the JSON key storeCookies into askForConsent.
 */
package ca.lorsazo.customer.consent.concrete.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BEConsentResponse(
    @Json(name = "storeCookies") val askForConsent: Boolean
)
