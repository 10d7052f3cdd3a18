/*
 * Converts a Tuple3 of order, params and gateway into a Triple, and stamps the gateway's provider
 * onto the params as their payment token type.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Tuple3
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway

object PaymentSubscriptionsPaymentTypeMapper : (Tuple3<OrderAndCart,
    OrderPaymentParams,
    TokenizedPaymentGateway>) -> Triple<OrderAndCart,
    OrderPaymentParams,
    TokenizedPaymentGateway> {
    override fun invoke(it: Tuple3<OrderAndCart,
        OrderPaymentParams,
        TokenizedPaymentGateway>): Triple<OrderAndCart,
        OrderPaymentParams,
        TokenizedPaymentGateway> {
        // The cast requires b to be a GooglePayPaymentParam; any other params type throws
        // ClassCastException. The params object is mutated in place, and that same instance goes
        // into the Triple.
        return it.run {
            Triple(a, (b as GooglePayPaymentParam).also {
                // A null provider becomes None through toOption.
                it.paymentTokenType = c.provider.toOption()
            }, c)
        }
    }
}
