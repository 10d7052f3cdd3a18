/*
 * Pays for an order when payment data is present and reports the outcome as (order, customer,
 * result) triples. With no data it emits one triple holding a Left UnknownError and does not call
 * the service. Otherwise it calls payForOrder with the restaurant id, the order id and the data
 * map, and attaches the order and customer to each result.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import ca.lorsazo.customer.features.order.model.Order
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.reactive.just
import io.reactivex.Observable

class PaymentSubscriptionsTripleFlow(
    private val viewModel: CheckoutViewModelImpl
) : (Triple<OrderAndCart, Customer, Option<Map<String, Any>>>) -> Observable<Triple<OrderAndCart,
    Customer,
    Either<Any, Order>>> {
    override fun invoke(pair: Triple<OrderAndCart, Customer, Option<Map<String, Any>>>): Observable<Triple<OrderAndCart,
        Customer,
        Either<Any, Order>>> {
        // fold's first lambda handles None, and its second receives the unwrapped map.
        return pair.third.fold({ Triple(pair.first, pair.second, PaymentError.UnknownError.left()).just() }, {
            viewModel.paymentService
                .payForOrder(pair.first.order.restaurant.id, pair.first.order.id, it)
                .map(PaymentSubscriptionsOrderResult(pair.first, pair.second))
        })
    }
}
