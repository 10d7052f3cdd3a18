/*
 * A restaurant's menu categories, paired with that restaurant's id.
 */
package ca.lorsazo.customer.api.menuItem.domain.model.menuItem

data class MenuItemCategories(
    val categories: List<Category>,
    val restaurantId: String
)
