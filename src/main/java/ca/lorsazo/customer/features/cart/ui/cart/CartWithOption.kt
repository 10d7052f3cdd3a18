/*
 * Combines three inputs into the cart paired with its optional state data, dropping the Unit
 * trigger.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.toT
import ca.lorsazo.customer.features.cart.model.Cart
import io.reactivex.functions.Function3

// Pair the cart with the cart state data

class CartWithOption : Function3<Unit, Cart, Option<Any?>, Tuple2<Cart, Option<Any?>>> {
    /**
     * The first argument carries no data, so only the cart and option reach the pair.
     */
    override fun apply(isUpdating: Unit, cart: Cart, cartStateData: Option<Any?>): Tuple2<Cart, Option<Any?>> =
        cart toT cartStateData
}
