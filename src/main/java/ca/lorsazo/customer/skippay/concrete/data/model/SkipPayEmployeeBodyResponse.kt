/*
 * Wraps the account activation status decoded from the required activationStatus key.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipPayEmployeeBodyResponse(
    @Json(name = "activationStatus") val activationStatus: SkipPayEmployeeStatusResponse
)
