/*
 * Pairs the cart with the Option and drops the Unit value, for use as an RxJava Function3
 * combiner.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.Option

import ca.lorsazo.customer.features.cart.model.Cart

import io.reactivex.functions.Function3

class CartOptionCombiner : Function3<Unit, Cart, Option<Any>, Pair<Cart, Option<Any>>> {
    override fun apply(unit: Unit, cart: Cart, option: Option<Any>) = cart to option
}
