/*
 * One history entry: its description, its date as text, points affected and a tier-change flag.
 */
package ca.lorsazo.customer.rewards.model.history

data class HistoryInfo(
    val description: String,
    val dateOfChange: String,
    val pointsAffected: Int,
    val tierChange: Boolean
)
