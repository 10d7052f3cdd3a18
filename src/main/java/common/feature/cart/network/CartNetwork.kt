/*
 * Declares the cart network calls. Each call returns an untyped reaktive SingleWrapper.
 */
package common.feature.cart.network

import com.badoo.reaktive.single.SingleWrapper
import common.feature.menuitem.network.CartParameters

interface CartNetwork {

    fun createCart(cartParameters: CartParameters): SingleWrapper<*>

    fun updateCart(cartId: String, cartParameters: CartParameters): SingleWrapper<*>

    /**
     * Fetching a cart needs both the cart id and a restaurant id.
     */
    fun getCart(cartId: String, restaurantId: String): SingleWrapper<*>

}
