/*
 * A named menu category holding its items and a position value.
 */
package ca.lorsazo.customer.api.menuItem.domain.model.menuItem

data class Category(
    val description: String,
    val id: String,
    val menuItems: List<MenuItem>,
    val name: String,
    val position: Int
)
