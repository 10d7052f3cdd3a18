/*
 * Attaches the Google Pay outcome to the order, the payment parameters and the gateway it was
 * started for. Later steps then get all four values together in one Tuple4.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Tuple4

import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.TokenizedPaymentGateway
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam

import io.reactivex.functions.Function

import kotlin.Pair

class GooglePayResultMapper constructor(
        private val order: OrderDetailed,
        private val param: GooglePayPaymentParam,
        private val gateway: TokenizedPaymentGateway
) : Function<Either<PaymentError, Pair<String, String>>, Tuple4<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway, Either<PaymentError, Pair<String, String>>>> {
    /**
     * The outcome passes through unchanged as the fourth element, whether it is a Left error or a
     * Right pair of strings, so callers can branch on it after this step.
     */
    override fun apply(it: Either<PaymentError, Pair<String, String>>): Tuple4<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway, Either<PaymentError, Pair<String, String>>> = Tuple4(order, param, gateway, it)
}
