/*
 * Adapts a view model's trackEvent into an (Event) -> Unit function by forwarding each event.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.analytics.events.Event

private class TrackEventFunction(private val viewModel: RestaurantDetailsViewModelImpl) : (Event) -> Unit {
    override fun invoke(event: Event) = viewModel.trackEvent(event)
}
