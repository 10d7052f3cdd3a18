/*
 * Maps optional order payment params to the modal type shown in the payment modal.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.model.parameters.CashOrderPaymentParams
import ca.lorsazo.customer.model.parameters.OrderPaymentParams

import io.reactivex.functions.Function

internal object PaymentTypeResolver : Function<Option<OrderPaymentParams>, PaymentModalType> {
    override fun apply(it: Option<OrderPaymentParams>): PaymentModalType {
        return when (it) {
            is None -> {
                PaymentModalType.CREDIT_CARD
            }
            is Some -> {
                // Only cash params select CASH, and any other OrderPaymentParams subtype falls
                // back to CREDIT_CARD.
                if (it.t is CashOrderPaymentParams) PaymentModalType.CASH else PaymentModalType.CREDIT_CARD
            }
        }
    }
}
