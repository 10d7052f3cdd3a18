/*
 * Holds the top-level menu response: a restaurant id plus its categories, each of which carries
 * its own menu items.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemApiResponse(
	@Json(name = "categories") val categories: List<CategoryApiModelResponse>,
	@Json(name = "restaurantId") val restaurantId: String
)
