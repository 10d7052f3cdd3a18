/*
 * Acts as a predicate over the checkout triple and decides from its third element alone, so the
 * order and the customer have no effect.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.reactive.orFalse

// Passes only when payment params are present and are not Google Pay params.
object PaymentSubscriptionsFilter : (Triple<OrderAndCart,
    Customer,
    Option<OrderPaymentParams>>) -> Boolean {
    override fun invoke(triple: Triple<OrderAndCart, Customer, Option<OrderPaymentParams>>): Boolean {
        // An absent Option stays None, and orFalse turns that into false; a present Google Pay
        // param maps to false and any other param maps to true.
        return triple.third.map {
            it !is GooglePayPaymentParam
        }.orFalse()
    }
}
