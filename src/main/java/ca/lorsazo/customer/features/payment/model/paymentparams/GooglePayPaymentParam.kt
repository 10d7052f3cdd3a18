/*
 * Holds a Google Pay payment: the token, the token type, the card network, the last four digits,
 * two verification flags, customer metadata and a cost code. Every property has a default (None,
 * an empty string or null), so an instance can be built with no arguments, and each property is a
 * var.
 */
package ca.lorsazo.customer.features.payment.model.paymentparams

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.payment.api.model.CustomerPaymentMetadata
import ca.lorsazo.customer.payment.api.model.TokenizedProvider

/**
 * Used when customer wants to Pay their order with a Google Pay Token
 */
class GooglePayPaymentParam(
    var token: Option<String> = None,
    var paymentTokenType: Option<TokenizedProvider> = None,
    var cardNetwork: Option<String> = None,
    var lastFourDigits: String = "",
    var accountVerified: Option<Boolean> = None,
    var cardHolderAuthenticated: Option<Boolean> = None,
    var customerMetadata: Option<CustomerPaymentMetadata> = None,
    var costCodeValue: String? = null
) : OrderPaymentParams() {
    companion object {
        const val JSON_KEY_PAYMENT_TOKEN: String = "googlePayPaymentToken"
        /**
         * This is the same cost code key string as in the corporate and tokenized card classes.
         */
        const val JSON_KEY_SKIPPAY_COST_CODE: String = "corporateCostCode"
        const val JSON_KEY_PAYMENT_TOKEN_TYPE: String = "paymentTokenType"
        const val JSON_KEY_PAYMENT_CUSTOMER_METADATA: String = "metadata"
        const val JSON_KEY_PAYMENT_METHOD_NETWORK: String = "paymentMethodNetwork"
        const val JSON_KEY_PAYMENT_LAST_FOUR_DIGITS: String = "lastFourDigits"
        /**
         * The matching properties are Option<Boolean>, so None stays distinct from an explicit
         * false for both verification flags.
         */
        const val JSON_KEY_PAYMENT_ACCOUNT_VERIFIED: String = "accountVerified"
        const val JSON_KEY_PAYMENT_CARDHOLDER_AUTHENTICATED: String = "cardHolderAuthenticated"

        /**
         * The wallet type is kept apart from the method value below, because that value is
         * CREDIT_CARD, the same as for tokenized cards.
         */
        const val WALLET_TYPE_GOOGLE_PAY: String = "GOOGLE_PAY"
        const val JSON_METHOD_VALUE: String = "CREDIT_CARD"
    }
}
