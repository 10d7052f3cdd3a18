/*
 * Forwards a tap on the empty-state view to the supplied callback, passing the tapped EmptyView
 * list item so the caller decides what happens.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem

class RestaurantsEmptyViewEventHandler(
    private val onEmptyViewClick: (RestaurantsListItem.EmptyView) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.EmptyView> {

    override fun handle(event: RestaurantAdapterEvent.EmptyView) {
        when (event) {
            is RestaurantAdapterEvent.EmptyView.OnEmptyViewClick -> onEmptyViewClick(event.view)
        }
    }
}
