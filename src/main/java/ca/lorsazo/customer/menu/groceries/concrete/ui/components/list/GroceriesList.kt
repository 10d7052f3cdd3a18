/*
 * Pairs a list view state with the step 3 items shown for it, as a plain value holder.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list

import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesListViewState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesStep3Item

data class GroceriesList(
    val type: GroceriesListViewState,
    val list: List<GroceriesStep3Item>
)
