/*
 * Declares the Google Pay contract: pick a ready gateway from candidates, launch a payment for an
 * order amount, and get a token from a raw one, with failures returned as values.
 */
package ca.lorsazo.customer.services.utilities.googlepay

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.payment.model.PaymentError
import ca.lorsazo.customer.features.payment.model.TokenizedPaymentGateway

import io.reactivex.Single

interface GooglePay {
    fun isReadyToPay(paymentGateways: List<TokenizedPaymentGateway>): Single<Option<TokenizedPaymentGateway>>
    fun launchGooglePay(
            orderAmount: String,
            gateway: TokenizedPaymentGateway
    ): Single<Either<PaymentError, GooglePayResponse>>
    fun getToken(rawToken: String, gateway: TokenizedPaymentGateway): Option<String>
}
