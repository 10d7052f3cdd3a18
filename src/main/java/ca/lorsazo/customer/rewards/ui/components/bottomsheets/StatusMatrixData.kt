/*
 * Holds heading strings and the list of rows for a status matrix.
 */
package ca.lorsazo.customer.rewards.ui.components.bottomsheets

data class StatusMatrixData(
    val headingData: List<String>,
    val matrixRows: List<StatusMatrixRowData>
)
