/*
 * Card data gathered from the form; the postal code is optional and defaults to null.
 */
package ca.lorsazo.customer.creditcard.api.model

data class CardDetails(
    val cardNumber: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: Int,
    val postCode: String? = null
)
