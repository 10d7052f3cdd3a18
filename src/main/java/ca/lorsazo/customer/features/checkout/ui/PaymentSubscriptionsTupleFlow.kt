/*
 * Completes a Google Pay checkout from a tuple of order, Google Pay params, gateway, Google Pay
 * response, optional map and customer. On a failed response it short-circuits; otherwise it fills
 * the params from the response and pays for the order. Both paths emit a Tuple4 of order,
 * customer, payment outcome and the params instance.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple4
import arrow.core.Tuple6
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.Order
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.services.googlepay.GooglePayResponse
import io.reactivex.Observable

class PaymentSubscriptionsTupleFlow(private val viewModel: CheckoutViewModelImpl) :
    (Tuple6<OrderAndCart,
        GooglePayPaymentParam,
        TokenizedPaymentGateway,
        Either<PaymentError, GooglePayResponse>,
        Option<Map<String, Any>>,
        Customer>) -> Observable<Tuple4<OrderAndCart,
        Customer,
        Either<Any, Order>,
        GooglePayPaymentParam>> {
    override fun invoke(tuple: Tuple6<OrderAndCart,
        GooglePayPaymentParam,
        TokenizedPaymentGateway,
        Either<PaymentError, GooglePayResponse>,
        Option<Map<String, Any>>, Customer>): Observable<Tuple4<OrderAndCart,
        Customer,
        Either<Any, Order>,
        GooglePayPaymentParam>> {

        // run makes the params object the receiver, so the bare property assignments below write
        // into tuple.b itself.
        return tuple.b.run {
            tuple.d.fold({
                // On a Left response the PaymentError is forwarded as the outcome, and no payment
                // is attempted.
                Observable.just(
                    Tuple4(
                        tuple.a,
                        tuple.f,
                        Either.left(it),
                        this
                    )
                )
            }, {
                // The raw token is converted through getToken together with the gateway; a null
                // cardNetwork becomes None.
                token = viewModel.googlePay.getToken(it.token, tuple.c)
                cardNetwork = it.cardNetwork.toOption()
                lastFourDigits = it.lastFourDigits
                accountVerified = it.accountVerified
                cardHolderAuthenticated = it.cardHolderAuthenticated
                // Built from the optional map and the customer.
                customerMetadata = this.createMetadata(tuple.e, tuple.f)
                // This return exits invoke itself, not just the lambda, which the language allows
                // only because fold is inline. The payment reads this.params after every field
                // above has been assigned.
                return viewModel.paymentService
                    .payForOrder(tuple.a.order.restaurant.id, tuple.a.order.id, this.params)
                    .map(PaymentSubscriptionsOrderFlow(tuple.a, tuple.f, this))
            })
        }
    }
}
