/*
 * Credit-card payment option whose mutable properties hold card details, with companion constants
 * for its JSON method tag and field keys.
 */
package ca.lorsazo.customer.model.parameters

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.model.BillingAddress

/**
 * Only url, address and localId default to None; every other property must be given, and all of
 * them are var.
 */
class CreditCardOrderPaymentParams(
    var cardNumber: String,
    var cardType: String,
    var url: Option<String> = None,
    var expiryYear: Int,
    var expiryMonth: Int,
    var cvv: String,
    var saveCard: Boolean,
    var address: Option<BillingAddress> = None,
    var localId: Option<String> = None
) : OrderPaymentParams() {

    companion object {
        const val JSON_METHOD_VALUE = "CREDIT_CARD"

        /**
         * JSON key names for the card properties, matching each property name exactly.
         */
        const val JSON_KEY_CARD_NUMBER = "cardNumber"
        const val JSON_KEY_CARD_TYPE = "cardType"
        const val JSON_KEY_URL = "url"
        const val JSON_KEY_EXPIRY_YEAR = "expiryYear"
        const val JSON_KEY_EXPIRY_MONTH = "expiryMonth"
        const val JSON_KEY_CVV = "cvv"
        const val JSON_KEY_SAVE_CARD = "saveCard"
        const val JSON_KEY_ADDRESS = "address"
    }
}
