/*
 * Holds the column headings and the tier rows of the status table.
 */
package ca.lorsazo.customer.rewards.ui

data class StatusMatrixData(
    val headingData: List<String>,
    val matrixRows: List<StatusMatrixRowData>
)
