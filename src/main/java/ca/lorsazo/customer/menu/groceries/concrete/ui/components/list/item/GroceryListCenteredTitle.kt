/*
 * A list row that holds only a title, and is a separate type from GroceriesCategoryTitleItem.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

internal data class GroceryListCenteredTitle(
    val title: String
) : GroceriesStep3Item()
