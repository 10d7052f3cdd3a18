/*
 * Immutable card details for checkout, including number, CVV and expiry; billingAddress and bin
 * default to null, so callers may omit them.
 */
package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.payment.api.model.CreditCardType

data class CreditCardTemp (
    val id: String,
    val type: CreditCardType,
    val cardNumber: String,
    val cvvNumber: String,
    val billingAddress: BillingAddress? = null,
    val monthExp: Int,
    val yearExp: Int,
    val saveCard: Boolean,
    val bin: String? = null
)
