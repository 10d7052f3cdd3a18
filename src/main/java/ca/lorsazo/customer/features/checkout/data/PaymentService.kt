/*
 * Declares the payment contract. payForOrder sends raw params as a map and streams results,
 * tokenize turns card details into tokenized params, and payAsyncOrder pays from typed params as a
 * Single. Every result is an Either, so callers branch on Left for PaymentError or TokenizeError
 * and on Right for the order or token.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.OrderAsync

import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardTokenizedOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizeError

import io.reactivex.Observable
import io.reactivex.Single

interface PaymentService {
    /**
     * The params are an untyped Map<String, Any>, so the interface does not check their keys or
     * values.
     */
    fun payForOrder(restaurantId: String, orderId: String, orderPaymentParams: Map<String, Any>): Observable<Either<PaymentError, OrderAsync>>

    /**
     * payerId is sent along with the card, and the Single emits one Either.
     */
    fun tokenize(creditCard: CreditCardOrderPaymentParams, payerId: String): Single<Either<TokenizeError, CreditCardTokenizedOrderPaymentParams>>

    /**
     * Pays the order with the completed params; None (a card that did not tokenize) fails with
     * PaymentError.UnknownError without a call.
     */
    fun payAsyncOrder(orderAndCart: OrderAndCart, orderPaymentParams: Option<OrderPaymentParams>): Single<Either<PaymentError, OrderAsync>>
}
