/*
 * Holds a tokenized card's token, masked number and BIN, plus three optional identifiers.
 */
package ca.lorsazo.customer.features.payment.model

data class CreditCardToken(
    val token: String,
    val maskedCardNumber: String,
    val binNumber: String,
    val tokenizerReferenceId: String?,
    val country: String?,
    val fingerprint: String?
)
