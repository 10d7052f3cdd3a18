/*
 * Data class for one cart line: its menu item, quantity, chosen options, special instructions,
 * price amounts and price category.
 */
package ca.lorsazo.customer.cart.api.domain.model

import ca.lorsazo.customer.shim.restaurant.ItemOption

data class CartItem(
    val id: String?,
    val menuItemId: String,
    val quantity: Int,
    val specialInstructions: String?,
    val options: List<ItemOption>,
    val name: String,
    val subtotal: Long,
    val totalDiscounts: Long,
    val priceEach: Long,
    val total: Long,
    val priceCategory: PriceCategory,
)
