/*
 * Appends a customer to the four values of a Tuple4, giving a Tuple5 whose first four elements
 * keep their order and whose last element is the customer.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple4
import arrow.core.Tuple5

import ca.lorsazo.customer.model.Customer

import io.reactivex.functions.BiFunction

class PaymentTupleCombiner : BiFunction<Tuple4<Any?, Any?, Any?, Any?>,
        Customer,
        Tuple5<Any?, Any?, Any?, Any?, Customer?>> {
    override fun apply(a: Tuple4<Any?, Any?, Any?, Any?>,
                       b: Customer): Tuple5<Any?, Any?, Any?, Any?, Customer?> {
        return Tuple5(a.a, a.b, a.c, a.d, b)
    }
}
