package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

/**
 * Filter predicate: true when the loaded state has a cart error.
 */
internal object CartErrorPresent : (MenuItemState.Loaded) -> Boolean {
    override fun invoke(it: MenuItemState.Loaded): Boolean = it.cartError != null
}
