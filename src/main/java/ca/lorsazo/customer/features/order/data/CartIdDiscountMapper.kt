/*
 * Pairs a cart's id with whatever totalDiscountOffered returns, with the discount typed loosely as
 * an Option of any value.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Option
import ca.lorsazo.customer.features.cart.model.Cart

internal object CartIdDiscountMapper : Function1<Cart, kotlin.Pair<String, Option<*>>> {
    override fun invoke(
        cart: Cart,
    ): kotlin.Pair<String, Option<*>> =
        kotlin.Pair(cart.id, cart.totalDiscountOffered())
}
