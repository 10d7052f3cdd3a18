/*
 * Request data for adding one item to a cart, with optional nested customization categories.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem.request

data class AddCartItem(
    val id: String,
    val selection: Int,
    val specialInstructions: String?,
    val customizations: List<UpdateCartItemCategory>?,
)
