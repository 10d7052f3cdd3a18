/*
 * Wraps a payForOrder outcome with the order, customer and Google Pay params captured at
 * construction, so a map step keeps that context beside the result. PaymentSubscriptionsTupleFlow
 * uses it after a successful Google Pay response.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.Tuple4
import ca.lorsazo.customer.features.order.model.Order
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.profile.model.Customer

class PaymentSubscriptionsOrderFlow(
    private val orderAndCart: OrderAndCart,
    private val customer: Customer,
    private val params: GooglePayPaymentParam
) : (Either<Any, Order>) -> Tuple4<OrderAndCart,
    Customer,
    Either<Any, Order>,
    GooglePayPaymentParam> {
    override fun invoke(order: Either<Any, Order>): Tuple4<OrderAndCart,
        Customer,
        Either<Any, Order>,
        GooglePayPaymentParam> {
        // Holds the same params instance the caller filled in before paying.
        return Tuple4(orderAndCart, customer, order, params)
    }
}
