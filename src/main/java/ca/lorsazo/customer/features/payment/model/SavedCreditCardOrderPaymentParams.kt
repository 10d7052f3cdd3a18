/*
 * Holds the fields for paying an order with a stored card, plus the JSON key names and method
 * value used for this payment type.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.None
import arrow.core.Option

class SavedCreditCardOrderPaymentParams(
        val cardId: String,
        val cvv: Option<String?> = None,
        var address: Option<PaymentCardAddress?> = None,
        var cardNetwork: String,
        var customerMetadata: Option<CustomerMetadata?> = None,
        var bin: String? = null

) : OrderPaymentParams() {

    companion object {
        const val JSON_KEY_CARD_ID = "cardId"
        const val JSON_KEY_CVV = "cvv"
        const val JSON_KEY_ADDRESS = "address"
        const val JSON_KEY_PAYMENT_CUSTOMER_METADATA = "metadata"
        const val JSON_METHOD_VALUE = "CREDIT_CARD"
        const val JSON_KEY_BIN = "bin"
    }
}
