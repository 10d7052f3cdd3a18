/*
 * Passes the common layer's responsibility dialog model unchanged into the app's navigation type.
 * The object holds no state, so one instance serves every call.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation

import common.feature.orderTracker.model.ResponsibilityDialog

/**
 *
 * Converts a ResponsibilityDialog to ToResponsibilityDialog navigation class
 *
 */
internal object ResponsibilityDialogNavigation :
    (ResponsibilityDialog) -> OrderTrackerNavigation.ToResponsibilityDialog {
    override fun invoke(dialog: ResponsibilityDialog): OrderTrackerNavigation.ToResponsibilityDialog {
        return OrderTrackerNavigation.ToResponsibilityDialog(dialog)
    }
}
