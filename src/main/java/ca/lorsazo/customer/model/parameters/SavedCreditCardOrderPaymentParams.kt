/*
 * Parameters for paying with a stored card by its id, which OrderPaymentParams.params turns into
 * request keys.
 */
package ca.lorsazo.customer.model.parameters

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.model.BillingAddress

/**
 * url must be set before params is read, while cvv and address are optional; cardNetwork is the
 * string that evaluateCardNetwork reads.
 */
class SavedCreditCardOrderPaymentParams(
    val cardId: String,
    var url: Option<String> = None,
    val cvv: Option<String> = None,
    var address: Option<BillingAddress> = None,
    var cardNetwork: String
) :
    OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "CREDIT_CARD"
        const val JSON_KEY_CARD_ID = "cardId"
        const val JSON_KEY_URL = "url"
        const val JSON_KEY_CVV = "cvv"
        const val JSON_KEY_ADDRESS = "address"
    }
}
