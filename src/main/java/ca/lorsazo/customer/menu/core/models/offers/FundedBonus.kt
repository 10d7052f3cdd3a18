/*
 * Plain model pairing a bonus id with a minimum subtotal and points.
 */
package ca.lorsazo.customer.menu.core.models.offers

data class FundedBonus(
    val id: String,
    val minimumSubtotal: Long,
    val points: Long,
)
