/*
 * Holds one menu category read from JSON: name, description, id, integer position and its menu
 * items, with every field required and non-null.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryApiModelResponse(
	@Json(name = "description") val description: String,
	@Json(name = "id") val id: String,
	@Json(name = "menuItems") val menuItems: List<MenuItemApiModel>,
	@Json(name = "name") val name: String,
	@Json(name = "position") val position: Int
)
