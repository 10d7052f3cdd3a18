/*
 * Pairs a payment outcome with the order and customer it belongs to, and returns all three as one
 * Tuple3.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.OrderAsync
import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.PaymentError

import io.reactivex.functions.Function

class PaymentResultMapper(
        private val order: OrderDetailed,
        private val customer: Customer
) : Function<Either<PaymentError, OrderAsync>, Tuple3<OrderDetailed, Customer, Either<PaymentError, OrderAsync>>> {
    override fun apply(res: Either<PaymentError, OrderAsync>): Tuple3<OrderDetailed, Customer, Either<PaymentError, OrderAsync>> {
        // The Either is kept as is, so both failure and success results travel with the same order
        // and customer.
        return Tuple3(order, customer, res)
    }
}
