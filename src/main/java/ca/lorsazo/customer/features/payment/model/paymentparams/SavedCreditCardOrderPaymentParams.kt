/*
 * Holds a previously saved card chosen for payment: the card id and network are required, while
 * the other fields default to None or null. Most fields are var, so metadata, address, bin and
 * cost code can be filled in after construction and before getParams reads them. The companion's
 * JSON keys are also used when building payloads for other payment methods.
 */
package ca.lorsazo.customer.features.payment.model.paymentparams

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.payment.api.model.CustomerPaymentMetadata

class SavedCreditCardOrderPaymentParams(
    val cardId: String,
    val cvv: Option<String> = None,
    var address: Option<BillingAddress> = None,
    var cardNetwork: String,
    var customerMetadata: Option<CustomerPaymentMetadata> = None,
    var bin: String? = null,
    var costCodeValue: String? = null,
) : OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "CREDIT_CARD"

        const val JSON_KEY_CARD_ID = "cardId"
        const val JSON_KEY_CVV = "cvv"
        const val JSON_KEY_ADDRESS = "address"
        const val JSON_KEY_PAYMENT_CUSTOMER_METADATA = "metadata"
        const val JSON_KEY_BIN = "bin"
        const val JSON_KEY_SKIPPAY_COST_CODE = "corporateCostCode"
    }
}
