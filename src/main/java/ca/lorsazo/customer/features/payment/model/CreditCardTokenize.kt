/*
 * Holds a request to tokenize a card for a payer. origin defaults to "CUSTOMER", and
 * billingAddress must always be passed, even when null.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.payment.api.model.CreditCardInfo

data class CreditCardTokenize(
    val payerId: String,
    val permanent: Boolean,
    val card: CreditCardInfo,
    val origin: String = "CUSTOMER",
    val billingAddress: BillingAddress?
)
