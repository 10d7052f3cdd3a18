/*
 * Holds display-ready savings pass fields, with expiry already formatted as text.
 */
package ca.lorsazo.customer.features.rewards.ui.savings.pass

data class SavingsPassViewData(
    val name: String,
    val description: String,
    val iconUrl: String,
    val expiryDateText: String,
    val backgroundUrl: String,
    val passUrl: String
)
