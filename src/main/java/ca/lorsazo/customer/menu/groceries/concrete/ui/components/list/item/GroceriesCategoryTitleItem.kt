/*
 * A list row that carries only a category title string.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

internal data class GroceriesCategoryTitleItem(
    val title: String
) : GroceriesStep3Item()
