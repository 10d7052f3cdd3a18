/*
 * Describes one status tier row: a name and a description, each paired with an Int icon value.
 */
package ca.lorsazo.customer.rewards.ui

data class StatusMatrixRowData(
    val tierName: String,
    val tierIcon: Int,
    val description: String,
    val descriptionIcon: Int
)
