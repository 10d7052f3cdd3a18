/*
 * Copies a CancelOrderDialog's texts into a DialogCancelOrderV2Params and pushes it to the shared
 * DialogCancelOrderV2.dialogUpdated receiver.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params
import common.feature.orderTracker.model.CancelOrderDialog

internal object CancelDialogUpdater : Function1<CancelOrderDialog, Unit> {
    override operator fun invoke(input: CancelOrderDialog) = with(input) {
        // The arguments are positional: title, message, action text, then dismiss text.
        DialogCancelOrderV2.dialogUpdated.accept(
            DialogCancelOrderV2Params(title, message, actionText, dismissText)
        )
    }
}
