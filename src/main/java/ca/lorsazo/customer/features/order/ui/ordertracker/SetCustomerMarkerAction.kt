/*
 * Unwraps an optional customer marker with orNull, so None reaches the fragment's
 * setCustomerMarker as null, together with the bound GoogleMap.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Option

import com.google.android.gms.maps.GoogleMap

import common.feature.orderTracker.model.CustomerMarker

class SetCustomerMarkerAction(private val fragment: OrderTrackerFragment, private val googleMap: GoogleMap) : (Option<CustomerMarker>) -> Unit {
    override fun invoke(option: Option<CustomerMarker>) = fragment.setCustomerMarker(googleMap, option.orNull())
}
