/*
 * Pulls the restaurant summary out of an expanded marker, turning a stream of expanded markers
 * into a stream of restaurants.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupMapSubscriptions13 : Function1<PickupMapMarker.ExpandedMarker, RestaurantSummary> {
    override fun invoke(it: PickupMapMarker.ExpandedMarker): RestaurantSummary = it.restaurant
}
