/*
 * Predicate that is true only for the CANCEL_CLICKED event, so every other
 * DialogCancelOrderV2Event value yields false.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Event

internal object CancelClickedPredicate : Function1<DialogCancelOrderV2Event, Boolean> {
    override operator fun invoke(dialogCancelOrderV2Event: DialogCancelOrderV2Event) =
        dialogCancelOrderV2Event == DialogCancelOrderV2Event.CANCEL_CLICKED
}
