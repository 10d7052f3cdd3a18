/*
 * Menu customization group as received. Missing "min", "max" or "locked" keys take the defaults 0,
 * 99 and false.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomizationApiResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "min") val min: Int = 0,
    @Json(name = "max") val max: Int = 99,
    @Json(name = "options") val options: List<ItemSummaryApiResponse>,
    @Json(name = "locked") val locked: Boolean = false,
)
