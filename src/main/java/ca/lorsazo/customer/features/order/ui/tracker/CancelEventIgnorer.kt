/*
 * Function object that accepts any DialogCancelOrderV2Event and returns Unit without acting on it.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Event

internal object CancelEventIgnorer : Function1<DialogCancelOrderV2Event, Unit> {
    override operator fun invoke(dialogCancelOrderV2Event: DialogCancelOrderV2Event) = Unit
}
