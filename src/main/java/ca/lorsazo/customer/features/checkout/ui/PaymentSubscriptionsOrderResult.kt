/*
 * Pairs an order payment outcome with the order and customer fixed at construction, turning a bare
 * Either into the triple that PaymentSubscriptionsTripleFlow emits.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.Order
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.profile.model.Customer

class PaymentSubscriptionsOrderResult(
    private val orderAndCart: OrderAndCart,
    private val customer: Customer
) : (Either<Any, Order>) -> Triple<OrderAndCart,
    Customer,
    Either<Any, Order>> {
    override fun invoke(res: Either<Any, Order>): Triple<OrderAndCart,
        Customer,
        Either<Any, Order>> {
        // The Either passes through unchanged, whether Left or Right.
        return Triple(orderAndCart, customer, res)
    }
}
