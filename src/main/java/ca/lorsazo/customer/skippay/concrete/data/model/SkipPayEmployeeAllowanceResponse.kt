/*
 * Allowance payload whose single allowanceCents value is required and non-null.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipPayEmployeeAllowanceResponse(
    @Json(name = "allowanceCents") val allowanceCents: Long
)
