/*
 * Appends a Google Pay result to the order, params and gateway it was built with, producing the
 * four-part tuple that the payment pipeline carries forward. PaymentSubscriptionsPaymentSingle
 * maps with it after launching Google Pay, so a response and a PaymentError reach the next step in
 * the same shape.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.Tuple4
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.services.googlepay.GooglePayResponse

class PaymentSubscriptionsOrderZip(
    private val orderAndCart: OrderAndCart,
    private val params: GooglePayPaymentParam,
    private val gateway: TokenizedPaymentGateway
) : (Either<PaymentError, GooglePayResponse>) -> Tuple4<OrderAndCart,
    GooglePayPaymentParam,
    TokenizedPaymentGateway,
    Either<PaymentError, GooglePayResponse>> {
    override fun invoke(googlePayResponse: Either<PaymentError, GooglePayResponse>): Tuple4<OrderAndCart,
        GooglePayPaymentParam,
        TokenizedPaymentGateway,
        Either<PaymentError, GooglePayResponse>> {
        // Element order is order, params, gateway, response; consumers read it positionally as a,
        // b, c, d, so reordering breaks them.
        return Tuple4(
            orderAndCart,
            params,
            gateway,
            googlePayResponse
        )
    }
}
