/*
 * An RxJava BiFunction that discards its first argument and returns the cart unchanged.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.model.Cart

import io.reactivex.functions.BiFunction

class CartSelector : BiFunction<Any, Cart, Cart> {
    override fun apply(pair: Any, cart: Cart) = cart
}
