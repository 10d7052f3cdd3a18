/*
 * A product tile row that keeps the domain Product next to the separate fields it displays.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.ProductImageUrl
import ca.lorsazo.customer.shim.order.OrderType

/**
 * price is required and crossout may be null. Data-class equality compares every field, including
 * reference.
 */
internal data class GroceryProductTile(
    val id: String,
    val orderType: OrderType,
    val reference: Product,
    val name: String,
    val description: String,
    val imageUrl: ProductImageUrl?,
    val price: Long,
    val crossout: Long?,
    val available: Boolean
) : GroceriesStep3Item()
