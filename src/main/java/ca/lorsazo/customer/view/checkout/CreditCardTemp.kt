/*
 * Holds one entered card's details: type, number, CVV, numeric expiry month and year, and a save
 * flag.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.features.payment.model.CreditCardType

data class CreditCardTemp(
    val id: String,
    val type: CreditCardType,
    val cardNumber: String,
    val cvvNumber: String,
    val monthExp: Int,
    val yearExp: Int,
    val saveCard: Boolean
)
