/*
 * Holds the four display strings for an order cancellation dialog.
 */
package common.feature.orderTracker.model

data class CancelOrderDialog(
    val title: String,
    val message: String,
    val actionText: String,
    val dismissText: String,
)
