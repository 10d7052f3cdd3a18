/*
 * Holds the category list decoded from a catalog categories response; Moshi generates its JSON
 * adapter.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.model

import ca.lorsazo.customer.menu.groceries.api.domain.model.category.Category

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroceriesCategoriesResponse(
    val categories: List<Category>,
)
