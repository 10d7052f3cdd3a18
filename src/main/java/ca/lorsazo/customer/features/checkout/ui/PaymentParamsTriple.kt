/*
 * Pairs the captured order and customer with the raw params map of the selected payment to build a
 * Triple. An empty selection leaves the third slot as None. A present selection becomes Some of
 * that payment's params map.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import kotlin.jvm.internal.Lambda

internal class PaymentParamsTriple(
    private val order: OrderAndCart,
    private val customer: Customer
) : Lambda<Triple<OrderAndCart, Customer, Option<Map<String, *>>>>(1),
    Function1<Option<OrderPaymentParams>, Triple<OrderAndCart, Customer, Option<Map<String, *>>>> {

    override fun invoke(params: Option<OrderPaymentParams>): Triple<OrderAndCart, Customer, Option<Map<String, *>>> {
        return Triple(order, customer, params.map { it.params })
    }
}
