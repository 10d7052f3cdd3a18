/*
 * Builds the Google Pay step of checkout from an (order, params, gateway) triple. It formats the
 * order total, launches Google Pay with that amount and the gateway, and emits the result together
 * with the original triple as a Tuple4. Any error raised before the final map becomes a Left
 * UnknownError, so the stream still yields exactly one item.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.Tuple4
import arrow.core.left
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.services.googlepay.GooglePayResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class PaymentSubscriptionsPaymentSingle(private val viewModel: CheckoutViewModelImpl) :
    (Triple<OrderAndCart, GooglePayPaymentParam, TokenizedPaymentGateway>) -> SingleSource<Tuple4<OrderAndCart,
        GooglePayPaymentParam,
        TokenizedPaymentGateway,
        Either<PaymentError, GooglePayResponse>>> {
    override fun invoke(triple: Triple<OrderAndCart,
        GooglePayPaymentParam,
        TokenizedPaymentGateway>): SingleSource<Tuple4<OrderAndCart,
        GooglePayPaymentParam,
        TokenizedPaymentGateway,
        Either<PaymentError, GooglePayResponse>>> {
        // fromCallable defers formatting until subscription and turns an exception thrown by the
        // formatter into a stream error, which is caught below.
        return Single.fromCallable {
            viewModel
                .currencyFormatter
                .formatCentsToDollarsGooglePay(triple.first.order.centsTotalAfterCredits)
        }
            .flatMap(PaymentSubscriptionsGooglePayLauncher(viewModel, triple.third))
            .onErrorReturnItem(PaymentError.UnknownError.left())
            .map(PaymentSubscriptionsOrderZip(triple.first, triple.second, triple.third))
    }
}
