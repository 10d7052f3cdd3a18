package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.network.CartParameters
import common.feature.menuitem.state.MenuItemAction

/**
 * Wraps the parameters in a create action; used when no current cart exists.
 */
internal object CreateCartFromParameters : (CartParameters) -> MenuItemAction.CreateCart {
    override fun invoke(it: CartParameters): MenuItemAction.CreateCart = MenuItemAction.CreateCart(it)
}
