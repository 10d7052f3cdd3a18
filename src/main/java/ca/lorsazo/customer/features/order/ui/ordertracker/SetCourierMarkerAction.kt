/*
 * Unwraps an optional courier marker with orNull, so None reaches the fragment's setCourierMarker
 * as null, together with the bound GoogleMap.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Option

import com.google.android.gms.maps.GoogleMap

import common.feature.orderTracker.model.CourierMarker

class SetCourierMarkerAction(private val fragment: OrderTrackerFragment, private val googleMap: GoogleMap) : (Option<CourierMarker>) -> Unit {
    override fun invoke(option: Option<CourierMarker>) = fragment.setCourierMarker(googleMap, option.orNull())
}
