/*
 * Request data for changing one existing cart line, identified by both a menu item id and a line
 * item id.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem.request

data class UpdateCartItemRequest(
    val menuItemId: String,
    val lineItemId: String,
    val selection: Int,
    val specialInstructions: String?,
    val customizations: List<UpdateCartItemCategory>?,
)
