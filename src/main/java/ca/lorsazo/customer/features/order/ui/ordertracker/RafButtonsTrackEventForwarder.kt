/*
 * Passes each Event it receives to trackEvent on the held OrderTrackerAndroidViewModelImpl.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.analytics.events.Event

internal class RafButtonsTrackEventForwarder(private val viewModel: OrderTrackerAndroidViewModelImpl) :
    (Event) -> Unit {
    override fun invoke(event: Event) {
        viewModel.trackEvent(event)
    }
}
