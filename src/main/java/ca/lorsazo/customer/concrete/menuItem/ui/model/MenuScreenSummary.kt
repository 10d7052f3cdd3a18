/*
 * Groups what the menu screen shows as one value: header, category tabs, MenuItemsAdapter list and
 * save button state.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState

data class MenuScreenSummary(
    val header: MenuHeader,
    val categories: MenuCategories,
    val adapterItems: List<MenuItemsAdapter>,
    val saveButtonState: SaveButtonState,
)
