package ca.lorsazo.customer.features.menuitem.ui

import ca.lorsazo.customer.features.cart.model.Cart

import common.feature.menuitem.network.CartParameters
import common.feature.menuitem.state.MenuItemAction

/**
 * Binds the existing cart's id, so the parameters become an update of that cart.
 */
internal class UpdateCartFromParameters(private val cart: Cart) : (CartParameters) -> MenuItemAction.UpdateCart {
    override fun invoke(it: CartParameters): MenuItemAction.UpdateCart = MenuItemAction.UpdateCart(cart.id, it)
}
