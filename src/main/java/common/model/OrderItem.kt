/*
 * Holds one line of an order: the menu item, quantity, chosen options, instructions and money
 * amounts as Long values.
 */
package common.model

data class OrderItem(
        val menuItemId: String,
        val id: String,
        val name: String,
        val quantity: Int,
        val subtotal: Long,
        val totalDiscounts: Long,
        val options: List<ItemOption>?,
        val specialInstructions: String,
        val priceEach: Long,
        val total: Long,
        val priceCategory: PriceCategory
)
