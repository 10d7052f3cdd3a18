/*
 * Wraps a common CancelOrderDialog model, unchanged, in this screen's
 * OrderTrackerNavigation.ToCancelOrderDialog destination.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.CancelOrderDialog

internal object ToCancelOrderDialogMapper : (CancelOrderDialog) -> OrderTrackerNavigation.ToCancelOrderDialog {
    override fun invoke(dialog: CancelOrderDialog) = OrderTrackerNavigation.ToCancelOrderDialog(dialog)
}
