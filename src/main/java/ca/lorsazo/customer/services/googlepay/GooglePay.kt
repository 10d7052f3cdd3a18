/*
 * Declares the Google Pay contract: readiness yields an optional gateway asynchronously, and
 * launching a payment yields either a PaymentError or a GooglePayResponse. Token extraction
 * returns its optional result directly.
 */
package ca.lorsazo.customer.services.googlepay

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import io.reactivex.Single

interface GooglePay {

    fun isReadyToPay(paymentGateways: List<TokenizedPaymentGateway>): Single<Option<TokenizedPaymentGateway>>

    fun launchGooglePay(
        orderAmount: String,
        gateway: TokenizedPaymentGateway,
    ): Single<Either<PaymentError, GooglePayResponse>>

    fun getToken(rawToken: String, gateway: TokenizedPaymentGateway): Option<String>
}
