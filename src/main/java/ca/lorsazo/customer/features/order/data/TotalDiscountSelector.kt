/*
 * Selects the cart's totalDiscountOffered result as an optional Long, with no other
 * transformation.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Option
import ca.lorsazo.customer.features.cart.model.Cart

internal object TotalDiscountSelector : Function1<Cart, Option<Long>> {
    override fun invoke(it: Cart): Option<Long> = it.totalDiscountOffered()
}
