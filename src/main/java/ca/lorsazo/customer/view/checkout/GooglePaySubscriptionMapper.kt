/*
 * Runs one Google Pay attempt for an order. It formats the total, launches Google Pay with that
 * text and the gateway, then tags the result with the original order, parameters and gateway. The
 * view model is public so that the helper classes can reach its formatter and launcher.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Left
import arrow.core.Tuple3
import arrow.core.Tuple4

import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.TokenizedPaymentGateway
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlin.Pair

class GooglePaySubscriptionMapper constructor(val viewModel: CheckoutViewModelImpl) : Function<Tuple3<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway>, Single<Tuple4<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway, Either<PaymentError, Pair<String, String>>>>> {
    override fun apply(payBundle: Tuple3<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway>):
            Single<Tuple4<OrderDetailed, GooglePayPaymentParam, TokenizedPaymentGateway, Either<PaymentError, Pair<String, String>>>> {
        val(order, param, gate) = payBundle
        return Single.fromCallable(FormattedTotalCallable(this, order))
                .flatMap(GooglePayLauncherMapper(this, gate))
                .onErrorReturnItem(Left(PaymentError.UnknownError))
                .map(GooglePayResultMapper(order, param, gate))
    }
}
