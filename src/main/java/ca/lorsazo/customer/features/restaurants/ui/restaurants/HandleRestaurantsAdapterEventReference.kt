/*
 * Wraps a RestaurantsFragment as a (RestaurantAdapterEvent) -> Unit, so the restaurant list
 * adapter can report its events straight to the fragment's handler without holding a
 * fragment-typed callback.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [RestaurantsFragment.handleRestaurantsAdapterEvent].
 */
internal class HandleRestaurantsAdapterEventReference(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    RestaurantsFragment::class.java,
    "handleRestaurantsAdapterEvent",
    "handleRestaurantsAdapterEvent(Lca/lorsazo/customer/features/restaurants/ui/restaurants/events/RestaurantAdapterEvent;)V",
    0
), (RestaurantAdapterEvent) -> Unit {

    /**
     * The bound receiver is cast on every call, so it must be a RestaurantsFragment; the event is
     * passed on unchanged, and the fragment decides how to react.
     */
    override fun invoke(restaurantAdapterEvent: RestaurantAdapterEvent) {
        (receiver as RestaurantsFragment).handleRestaurantsAdapterEvent(restaurantAdapterEvent)
    }
}
