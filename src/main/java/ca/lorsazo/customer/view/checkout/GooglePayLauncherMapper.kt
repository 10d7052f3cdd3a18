/*
 * Starts Google Pay for a formatted total string with a fixed gateway, and returns a Single that
 * emits either a PaymentError or a pair of strings.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either

import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.TokenizedPaymentGateway

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlin.Pair

class GooglePayLauncherMapper constructor(
        private val mapper: GooglePaySubscriptionMapper,
        private val gateway: TokenizedPaymentGateway
) : Function<String, Single<Either<PaymentError, Pair<String, String>>>> {
    /**
     * The input string is the total that FormattedTotalCallable formats earlier in the chain.
     */
    override fun apply(it: String): Single<Either<PaymentError, Pair<String, String>>> = mapper.viewModel.googlePay.launchGooglePay(it, gateway)
}
