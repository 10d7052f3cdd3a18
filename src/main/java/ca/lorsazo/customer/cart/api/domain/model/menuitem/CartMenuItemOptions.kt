/*
 * Describes one selectable option with its price, selection state and image. Its customizations
 * hold further groups, so options and groups can nest to any depth.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem

/**
 * When omitted, max defaults to 1 and groupName to null.
 */
data class CartMenuItemOptions(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: Image,
    val price: Int,
    val max: Int = 1,
    val disabled: Boolean,
    val selection: Int?,
    val specialInstructions: String?,
    val defaultSelection: Int,
    val banner: Banner?,
    val customizations: List<CartMenuItemGroup>,
    val allowsSpecialInstructions: Boolean?,
    val groupName: String? = null
)
