/*
 * Predicate over an optional cart and a given cart that signals a cart change. It is true when
 * there is no cart yet or the ids differ. A present cart with the same id gives false.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.cart.model.Cart
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$5` : Lambda<Boolean>(1), Function1<Pair<Option<Cart>, Cart>, Boolean> {

    override fun invoke(pair: Pair<Option<Cart>, Cart>): Boolean {
        val (cartOption, cart) = pair
        return when (cartOption) {
            is None -> true
            is Some -> cartOption.t.id != cart.id
        }
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$5`()
    }
}
