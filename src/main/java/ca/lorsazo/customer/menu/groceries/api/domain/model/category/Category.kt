package ca.lorsazo.customer.menu.groceries.api.domain.model.category

import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product

/**
 * A store category as listed by the catalog: its product count and a few products to preview.
 */
data class Category(
    val id: String,
    val name: String,
    val productCount: Int,
    val productsPreview: List<Product>,
)
