/*
 * Packs five values, such as the latest from combined streams, into one Tuple5 in parameter order,
 * so downstream code can destructure them. It does no logic of its own, so consumers depend on
 * this exact order.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import arrow.core.Tuple5

import io.reactivex.functions.Function5

class PaymentButtonCombiner : Function5<PaymentModalType,
    Boolean, Boolean, Boolean, Option<*>, Tuple5<PaymentModalType,
    Boolean, Boolean, Boolean, Option<*>>> {
    override fun apply(
        paymentType: PaymentModalType,
        byItself: Boolean,
        addHeight: Boolean,
        selectedFormHeight: Boolean,
        other: Option<*>
    ): Tuple5<PaymentModalType,
        Boolean, Boolean, Boolean, Option<*>> {
        return Tuple5(paymentType, byItself, addHeight, selectedFormHeight, other)
    }
}
