/*
 * Unwraps an optional restaurant marker with orNull, so None reaches the fragment's
 * setRestaurantMarker as null, together with the bound GoogleMap.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Option

import com.google.android.gms.maps.GoogleMap

import common.feature.orderTracker.model.RestaurantMarker

class SetRestaurantMarkerAction(private val fragment: OrderTrackerFragment, private val googleMap: GoogleMap) : (Option<RestaurantMarker>) -> Unit {
    override fun invoke(option: Option<RestaurantMarker>) = fragment.setRestaurantMarker(googleMap, option.orNull())
}
