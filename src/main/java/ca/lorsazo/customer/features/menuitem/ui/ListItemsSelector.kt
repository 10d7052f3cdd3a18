package ca.lorsazo.customer.features.menuitem.ui

import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem

import common.feature.menuitem.state.MenuItemState

internal object ListItemsSelector : (MenuItemState) -> List<MenuItemListItem> {
    /**
     * Building the list is left entirely to MenuItemListItem.from for every state type.
     */
    override operator fun invoke(it: MenuItemState): List<MenuItemListItem> = MenuItemListItem.from(it)
}
