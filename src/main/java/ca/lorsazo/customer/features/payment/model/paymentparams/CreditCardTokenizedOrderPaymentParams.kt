/*
 * Holds a payment made with a stored credit card token: the card type, a save flag, the token, and
 * optionally an address, customer metadata and a cost code. The companion constants name a JSON
 * key for each of these fields and give the method value.
 */
package ca.lorsazo.customer.features.payment.model.paymentparams

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.payment.model.CreditCardToken
import ca.lorsazo.customer.payment.api.model.CustomerPaymentMetadata

/**
 * Used when customer wants to Pay their order with a credit card token
 */
class CreditCardTokenizedOrderPaymentParams(
    var cardType: String,
    var saveCard: Boolean,
    var creditCardToken: CreditCardToken,
    var address: Option<String> = None,
    var customerMetadata: Option<CustomerPaymentMetadata> = None,
    var costCodeValue: String? = null
) : OrderPaymentParams() {
    companion object {
        const val JSON_KEY_CARD_TYPE: String = "cardType"
        const val JSON_KEY_SAVE_CARD: String = "saveCard"
        const val JSON_KEY_CREDIT_CARD_TOKEN: String = "creditCardToken"
        const val JSON_KEY_ADDRESS: String = "address"
        const val JSON_KEY_PAYMENT_CUSTOMER_METADATA: String = "metadata"

        /**
         * This is the same key string as in CorporateOrderPaymentParams, so a corporate cost code
         * has one key name in both classes.
         */
        const val JSON_KEY_SKIPPAY_COST_CODE: String = "corporateCostCode"
        /**
         * GooglePayPaymentParam uses the same method value, so this value alone does not tell a
         * tokenized card from a Google Pay payment.
         */
        const val JSON_METHOD_VALUE: String = "CREDIT_CARD"
    }
}
