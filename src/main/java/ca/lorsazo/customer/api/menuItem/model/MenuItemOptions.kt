/*
 * Data holder for one menu item option: its price, selection counts, special-instruction settings
 * and nested customization groups; max defaults to 1.
 */
package ca.lorsazo.customer.api.menuItem.model

data class MenuItemOptions(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: Image,
    val price: Int,
    val max: Int = 1,
    val disabled: Boolean,
    val selection: Int?,
    val allowsSpecialInstructions: Boolean = true,
    val specialInstructions: String?,
    val defaultSelection: Int,
    val banner: Banner?,
    val customizations: List<MenuItemGroup>,
    val groupName: String? = null
)
