/*
 * Holds one menu item read from JSON: availability, search and tag flags, an integer subtotal and
 * text fields, where only imageUrl may be null or absent.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.menuitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemApiModel(
	@Json(name = "available") val available: Boolean,
	@Json(name = "description") val description: String,
	@Json(name = "id") val id: String,
	@Json(name = "imageUrl") val imageUrl: String?,
	@Json(name = "name") val name: String,
	@Json(name = "searchable") val searchable: Boolean,
	@Json(name = "showOfferTag") val showOfferTag: Boolean,
	@Json(name = "showPopularTag") val showPopularTag: Boolean,
	@Json(name = "subtotal") val subtotal: Int
)
