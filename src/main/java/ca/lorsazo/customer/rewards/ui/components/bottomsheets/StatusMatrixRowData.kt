/*
 * One status-matrix row: tier name and description, each with an Int icon.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

data class StatusMatrixRowData(
    val tierName: String,
    val tierIcon: Int,
    val description: String,
    val descriptionIcon: Int
)
