/*
 * One option inside a category; its own categories make customizations a tree of any depth.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem.request

data class UpdateCartMenuItem(
    val id: String,
    val selection: Int,
    val specialInstructions: String?,
    val customizations: List<UpdateCartItemCategory>?,
)
