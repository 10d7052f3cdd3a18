/*
 * Widens a Triple of order, customer and option into a Tuple4 by appending a second option. The
 * first three values keep their order, so the new option lands in the fourth slot.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Option
import arrow.core.Tuple4
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.profile.model.Customer
import io.reactivex.functions.BiFunction

class PaymentSubscriptionsCombiner<T1, T2, R> :
    BiFunction<Triple<OrderAndCart, Customer, Option<*>>, Option<*>, Tuple4<OrderAndCart, Customer, Option<*>, Option<*>>> {

    override fun apply(
        triple: Triple<OrderAndCart, Customer, Option<*>>,
        option: Option<*>
    ): Tuple4<OrderAndCart, Customer, Option<*>, Option<*>> {
        return Tuple4(triple.first, triple.second, triple.third, option)
    }
}
