/*
 * Prepares the inputs for a Google Pay payment. It keeps only the order from OrderAndCart and
 * records the gateway's provider on the payment parameters.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple3
import arrow.core.toOption

import ca.lorsazo.customer.model.OrderAndCart
import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.TokenizedPaymentGateway
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam
import ca.lorsazo.customer.model.parameters.OrderPaymentParams

import io.reactivex.functions.Function

object GooglePayTokenMapper : Function<Tuple3<OrderAndCart, OrderPaymentParams, TokenizedPaymentGateway>, Tuple3<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway>> {
    override fun apply(triple: Tuple3<OrderAndCart, OrderPaymentParams, TokenizedPaymentGateway>): Tuple3<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway> {
        val(orderAndCart, paymentParams, gateway) = triple
        (paymentParams as GooglePayPaymentParam).paymentTokenType = gateway.provider.toOption()
        return Tuple3(orderAndCart.order, paymentParams, gateway)
    }
}
