/*
 * Groups a category's name, its count kept as text, and its product tiles into one list row.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

internal data class GroceriesCategorizedListItem(
    val id: String,
    val categoryName: String,
    val categoryCount: String,
    val menuItems: List<GroceryProductTile>,
) : GroceriesStep3Item()
