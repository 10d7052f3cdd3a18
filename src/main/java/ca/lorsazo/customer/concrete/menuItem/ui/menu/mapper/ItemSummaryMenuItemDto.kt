/*
 * Groups a root option, a current option and the menu categories state into one immutable data
 * value.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState

data class ItemSummaryMenuItemDto(
    val rootOption: Options,
    val currentOption: Options,
    val menuItemCategoriesState: MenuItemCategoriesState
)
