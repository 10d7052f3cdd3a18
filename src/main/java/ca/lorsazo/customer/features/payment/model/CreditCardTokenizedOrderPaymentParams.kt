/*
 * Describes a card payment by saved token instead of raw card data. address and customerMetadata
 * default to None. The companion constants give the JSON method value and key names for these
 * fields.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.None
import arrow.core.Option

class CreditCardTokenizedOrderPaymentParams(
    var cardType: String,
    var saveCard: Boolean,
    var creditCardToken: CreditCardToken,
    var address: Option<Nothing?> = None,
    var customerMetadata: Option<Nothing?> = None
): OrderPaymentParams() {
    companion object {
        @JvmField val JSON_METHOD_VALUE = "CREDIT_CARD"
        @JvmField val JSON_KEY_CREDIT_CARD_TOKEN = "creditCardToken"
        @JvmField val JSON_KEY_CARD_TYPE = "cardType"
        @JvmField val JSON_KEY_SAVE_CARD = "saveCard"
        @JvmField val JSON_KEY_ADDRESS = "address"
        /**
         * The JSON key is "metadata", not the property name customerMetadata.
         */
        @JvmField val JSON_KEY_PAYMENT_CUSTOMER_METADATA = "metadata"
    }
}
