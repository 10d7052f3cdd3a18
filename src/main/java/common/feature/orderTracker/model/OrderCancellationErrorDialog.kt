/*
 * Holds the title and message strings for an order-cancellation error dialog.
 */
package common.feature.orderTracker.model

data class OrderCancellationErrorDialog(
    val title: String,
    val message: String,
)
