/*
 * Flattens a four-value tuple of order, Google Pay params, tokenized gateway and Either, together
 * with a customer and an option, into one Tuple6.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple4
import arrow.core.Tuple6
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import io.reactivex.functions.Function3

class PaymentSubscriptionsTupler<T1, T2, T3, R> : Function3<
    Tuple4<OrderAndCart, GooglePayPaymentParam, TokenizedPaymentGateway, Either<*, *>>,
    Customer,
    Option<*>,
    Tuple6<OrderAndCart, GooglePayPaymentParam, TokenizedPaymentGateway, Either<*, *>, Option<*>, Customer>> {

    override fun apply(
        tuple: Tuple4<OrderAndCart, GooglePayPaymentParam, TokenizedPaymentGateway, Either<*, *>>,
        customer: Customer,
        option: Option<*>
    ): Tuple6<OrderAndCart, GooglePayPaymentParam, TokenizedPaymentGateway, Either<*, *>, Option<*>, Customer> {
        // The output order differs from the argument order: the option goes fifth and the customer
        // goes last, so code reading positions e and f gets the option and then the customer.
        return Tuple6(tuple.a, tuple.b, tuple.c, tuple.d, option, customer)
    }
}
