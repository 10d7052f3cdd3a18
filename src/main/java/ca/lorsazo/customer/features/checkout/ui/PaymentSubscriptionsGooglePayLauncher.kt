/*
 * Adapts Google Pay launching into a function of a formatted amount string, so it can be handed
 * straight to flatMap, as PaymentSubscriptionsPaymentSingle does.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.services.googlepay.GooglePayResponse
import io.reactivex.SingleSource

class PaymentSubscriptionsGooglePayLauncher(
    private val viewModel: CheckoutViewModelImpl,
    private val gateway: TokenizedPaymentGateway
) : (String) -> SingleSource<Either<PaymentError, GooglePayResponse>> {
    override fun invoke(it: String): SingleSource<Either<PaymentError, GooglePayResponse>> {
        // Each call pairs the incoming amount with the gateway fixed at construction.
        return viewModel.googlePay.launchGooglePay(it, gateway)
    }
}
