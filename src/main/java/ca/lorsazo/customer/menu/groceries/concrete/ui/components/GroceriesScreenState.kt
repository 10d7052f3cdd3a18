/*
 * Holds what the grocery screen draws: an optional menu header, the list view state and the items
 * to show.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesListViewState
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesStep3Item

internal data class GroceriesScreenState(
    val menuInformationHeader: MenuInformationHeader? = null,
    val listViewState: GroceriesListViewState,
    val groceriesList: List<GroceriesStep3Item>,
)
