/*
 * Filters pairs of a previous optional cart and the current cart, passing only when the cart
 * identity changed. Repeats that carry the same id are dropped.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import ca.lorsazo.customer.model.Cart
import io.reactivex.functions.Predicate

internal object CartIdChanged : Predicate<Tuple2<Option<Cart>, Cart>> {
    override fun test(tuple: Tuple2<Option<Cart>, Cart>): Boolean {
        val (option, cart) = tuple
        return when {
            // An absent previous cart always counts as a change.
            option is None -> true
            option is Some && option.t.id != cart.id -> true
            else -> false
        }
    }
}
