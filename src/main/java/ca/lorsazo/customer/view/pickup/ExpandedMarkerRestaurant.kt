/*
 * Extracts the restaurant summary carried by an expanded pickup map marker, as an RxJava function
 * for a map step.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.RestaurantSummary

import io.reactivex.functions.Function

internal object ExpandedMarkerRestaurant : Function<PickupMapMarker.ExpandedMarker, RestaurantSummary> {
    override fun apply(it: PickupMapMarker.ExpandedMarker): RestaurantSummary = it.restaurant
}
