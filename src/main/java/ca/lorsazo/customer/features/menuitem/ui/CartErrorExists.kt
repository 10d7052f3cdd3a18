package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemState

/**
 * True when the loaded state carries a cart error; same test as CartErrorPresent.
 */
internal object CartErrorExists : (MenuItemState.Loaded) -> Boolean {
    override fun invoke(it: MenuItemState.Loaded): Boolean =
        it.cartError != null
}
