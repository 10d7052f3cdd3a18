package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

internal object ToolbarTitleSelector : (MenuItemState) -> String {
    /**
     * Returns the name as is, with no fallback for a blank name.
     */
    override operator fun invoke(it: MenuItemState): String = it.name
}
