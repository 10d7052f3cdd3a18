/*
 * Abstracts Google Pay checkout behind Rx Singles: choosing a tokenized gateway from a list,
 * launching payment for an amount through it, and deriving an optional token from a raw string.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.TokenizedPaymentGateway
import io.reactivex.Single

interface GooglePay {

    fun launchGooglePay(orderAmount: String, gateway: TokenizedPaymentGateway): Single<Either<PaymentError, Pair<String, String>>>
    fun isReadyToPay(paymentGateways: List<TokenizedPaymentGateway>): Single<Option<TokenizedPaymentGateway>>
    fun getToken(rawToken: String, gateway: TokenizedPaymentGateway): Option<String>
}
