/*
 * An option chosen for a cart item, with its quantity and per-unit price.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class CartItemOption(
    val optionGroup: String,
    val optionItem: String,
    val quantity: Int,
    val priceEach: Long
)
