/*
 * Holds a stored card's ids, type, currency, masked number and validation state.
 */
package common.model.customer

data class CreditCard(
    val cardId: String,
    val token: String,
    val type: CreditCardType,
    val currency: Currency,
    val maskedNumber: String,
    val validated: Boolean,
    val createdTime: Long
)
