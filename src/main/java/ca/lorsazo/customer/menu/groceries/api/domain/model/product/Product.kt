/*
 * Immutable product record: price, a nullable image, availability, a nullable crossout amount and
 * cart details.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

data class Product(
    val id: String,
    val name: String,
    val description: String,
    val price: Long,
    val imageUrl: ProductImageUrl?,
    val available: Boolean,
    val crossout: Long?,
    val cartDetails: ProductCartDetails,
)
