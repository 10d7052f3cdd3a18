/*
 * Three optional image URL strings. Absent or null keys become null.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUrlApiResponse(
    @Json(name = "large") val large: String?,
    @Json(name = "medium") val medium: String?,
    @Json(name = "small") val small: String?,
)
