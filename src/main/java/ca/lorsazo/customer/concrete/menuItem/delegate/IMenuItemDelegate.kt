package ca.lorsazo.customer.concrete.menuItem.delegate

import ca.lorsazo.customer.api.menuItem.model.MenuItemError
import ca.lorsazo.customer.api.menuItem.model.MenuItemOptions
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.kotlin.result.Result

/**
 * Delegate to perform cart operations from MenuItem screen
 */
interface IMenuItemDelegate {
    /**
     * Brings current cart information
     */
    suspend fun getCartItem(cartId: String, cartItemId: String): Result<MenuItemError, MenuItemOptions>
    
    /**
     * Set restaurant associated to the cart
     */
    fun setCartRestaurant()

    /**
     * Update current user cart locally while doing modification changes
     */
    fun updateCurrentCart(cart: Cart)
}
