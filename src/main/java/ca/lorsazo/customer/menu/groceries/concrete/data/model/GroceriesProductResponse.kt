/*
 * Holds the product list decoded from a category products response; Moshi generates its JSON
 * adapter.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.model

import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroceriesProductResponse(
    val products: List<Product>,
)
