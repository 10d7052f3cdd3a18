/*
 * Maps the optional selected payment to a modal type; only cash parameters give CASH.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams

internal object PaymentTypeFromSelection : (Option<OrderPaymentParams>) -> PaymentModalType {
    override fun invoke(
            selectedPayment: Option<OrderPaymentParams>
    ): PaymentModalType = when (selectedPayment) {
        is None -> PaymentModalType.CREDIT_CARD
        is Some -> when (selectedPayment.t) {
            is CashOrderPaymentParams -> PaymentModalType.CASH
            else -> PaymentModalType.CREDIT_CARD
        }
    }

}
