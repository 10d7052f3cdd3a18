/*
 * Holds the small, medium and large forms of a product image URL.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

data class ProductImageUrl constructor(
    val small: String,
    val medium: String,
    val large: String,
)
