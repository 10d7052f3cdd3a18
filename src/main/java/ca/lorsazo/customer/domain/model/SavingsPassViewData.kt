/*
 * Immutable set of display fields for a savings pass, all plain strings.
 */
package ca.lorsazo.customer.domain.model

data class SavingsPassViewData(
    val name: String,
    val description: String,
    val iconUrl: String,
    val expiryDateText: String,
    val backgroundUrl: String,
    val passUrl: String
)
