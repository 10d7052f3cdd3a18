/*
 * Groups options under a name, with a required minimum and an optional maximum.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem

data class CartMenuItemGroup(
    val id: String,
    val name: String,
    val min: Int,
    val max: Int?,
    val options: List<CartMenuItemOptions>
)
