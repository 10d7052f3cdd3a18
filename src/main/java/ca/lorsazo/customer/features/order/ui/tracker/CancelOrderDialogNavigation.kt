/*
 * Wraps a dialog model from the common order tracker layer in the app's navigation type. The
 * object holds no state, so it can be passed wherever a function of that type is expected.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation

import common.feature.orderTracker.model.CancelOrderDialog

/**
 *
 * Converts a CancelOrderDialog to ToCancelOrderDialog navigation class
 *
 */
internal object CancelOrderDialogNavigation :
    (CancelOrderDialog) -> OrderTrackerNavigation.ToCancelOrderDialog {
    override fun invoke(dialog: CancelOrderDialog): OrderTrackerNavigation.ToCancelOrderDialog {
        return OrderTrackerNavigation.ToCancelOrderDialog(dialog)
    }
}
