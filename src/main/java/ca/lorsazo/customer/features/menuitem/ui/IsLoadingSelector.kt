package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

internal object IsLoadingSelector : (MenuItemState) -> Boolean {
    /**
     * Checks the state type only; a Loading button state does not count.
     */
    override operator fun invoke(it: MenuItemState): Boolean = it is MenuItemState.Loading
}
