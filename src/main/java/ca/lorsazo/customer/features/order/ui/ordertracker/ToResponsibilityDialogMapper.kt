/*
 * Wraps a common ResponsibilityDialog model, as is, in an
 * OrderTrackerNavigation.ToResponsibilityDialog destination for this screen.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.ResponsibilityDialog

internal object ToResponsibilityDialogMapper : (ResponsibilityDialog) -> OrderTrackerNavigation.ToResponsibilityDialog {
    override fun invoke(dialog: ResponsibilityDialog) = OrderTrackerNavigation.ToResponsibilityDialog(dialog)
}
