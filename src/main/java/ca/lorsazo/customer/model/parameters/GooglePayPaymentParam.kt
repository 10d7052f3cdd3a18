/*
 * Google Pay payment parameters, which OrderPaymentParams.params sends under the card method
 * together with the wallet token, its type and the card network.
 */
package ca.lorsazo.customer.model.parameters

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.model.TokenizedProvider

/**
 * All three options default to None but must be set before params is read, because params unwraps
 * each one with !!.
 */
class GooglePayPaymentParam(
    var token: Option<String> = None,
    var paymentTokenType: Option<TokenizedProvider> = None,
    var cardNetwork: Option<String> = None
) :
    OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "CREDIT_CARD"
        const val JSON_KEY_PAYMENT_TOKEN = "googlePayPaymentToken"
        const val JSON_KEY_PAYMENT_TOKEN_TYPE = "paymentTokenType"
        const val JSON_KEY_PAYMENT_METHOD_NETWORK = "paymentMethodNetwork"
        const val WALLET_TYPE_GOOGLE_PAY = "GOOGLE_PAY"
    }
}
