/*
 * Declares the navigation actions the order tracker screen can request: moving to other screens by
 * order number, and opening its cancel, responsibility and restricted-item dialogs.
 */
package ca.lorsazo.customer.features.order.ui.tracker.navigation

import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.ResponsibilityDialog

interface IOrderTrackerNavigationDelegate {
    fun navigateToHome(): Boolean

    fun navigateToOrderCancelled(orderNumber: String)

    fun navigateToOrderCompleted(orderNumber: String)

    fun navigateToReceipt(orderNumber: String)

    fun navigateToReferAFriend()

    /**
     * Support chat takes the order number as an Int, while the other order screens take it as a
     * String.
     */
    fun navigateToSupportChat(orderNumber: Int)

    fun openCancelOrderDialog(dialog: CancelOrderDialog)

    fun openResponsibilityDialog(dialog: ResponsibilityDialog)

    fun openRestrictedItemDialog()
}
