package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

/**
 * Negation of CartErrorPresent: true when no cart error is set.
 */
internal object CartErrorAbsent : (MenuItemState.Loaded) -> Boolean {
    override fun invoke(it: MenuItemState.Loaded): Boolean = it.cartError == null
}
