/*
 * Groups MenuItemOptions under an id and name, with a min and a nullable max.
 */
package ca.lorsazo.customer.api.menuItem.model

data class MenuItemGroup(
    val id: String,
    val name: String,
    val min: Int,
    val max: Int?,
    val options: List<MenuItemOptions>
)
