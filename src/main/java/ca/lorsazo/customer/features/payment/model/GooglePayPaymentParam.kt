/*
 * Carries wallet payment data as mutable fields: a token, a token type, a card network, the last
 * four digits, two verification flags and customer metadata. It also holds the JSON key names and
 * fixed values used with them. Unlike the other fields, lastFourDigits is a plain String whose
 * default is empty rather than None.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.None
import arrow.core.Option

/**
 * Every field has a default, so an instance can exist before wallet data arrives. Option<*> leaves
 * each contained type unchecked, except paymentTokenType's TokenizedProvider.
 */
class GooglePayPaymentParam(
    var token: Option<*> = None,
    var paymentTokenType: Option<TokenizedProvider> = None,
    var cardNetwork: Option<*> = None,
    var lastFourDigits: String = "",
    var accountVerified: Option<*> = None,
    var cardHolderAuthenticated: Option<*> = None,
    var customerMetadata: Option<*> = None
) : OrderPaymentParams() {

    /**
     * Most constants are key names, but WALLET_TYPE_GOOGLE_PAY and JSON_METHOD_VALUE hold string
     * values rather than keys.
     */
    companion object {
        const val JSON_KEY_PAYMENT_METHOD_NETWORK = "paymentMethodNetwork"
        const val JSON_KEY_PAYMENT_TOKEN_TYPE = "paymentTokenType"
        const val JSON_KEY_PAYMENT_ACCOUNT_VERIFIED = "accountVerified"
        const val JSON_KEY_PAYMENT_CARDHOLDER_AUTHENTICATED = "cardHolderAuthenticated"
        const val JSON_KEY_PAYMENT_LAST_FOUR_DIGITS = "lastFourDigits"
        const val JSON_KEY_PAYMENT_TOKEN = "googlePayPaymentToken"
        const val WALLET_TYPE_GOOGLE_PAY = "GOOGLE_PAY"
        const val JSON_KEY_PAYMENT_CUSTOMER_METADATA = "metadata"
        const val JSON_METHOD_VALUE = "CREDIT_CARD"
    }
}
