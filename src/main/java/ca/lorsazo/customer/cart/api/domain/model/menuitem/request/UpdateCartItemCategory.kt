/*
 * Groups options under one customization category; each option may hold further categories, so the
 * structure nests.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem.request

data class UpdateCartItemCategory(
    val id: String,
    val options: List<UpdateCartMenuItem>?,
)
