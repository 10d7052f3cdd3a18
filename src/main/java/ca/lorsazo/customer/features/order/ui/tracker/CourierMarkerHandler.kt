/*
 * Passes the courier marker to the fragment's map view together with the view model's courier
 * icon. An empty Option reaches setCourierMarker as null through orNull, and the call is skipped
 * while orderTrackerMap is null.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.Option
import com.google.android.gms.maps.GoogleMap
import common.feature.orderTracker.model.CourierMarker

internal class CourierMarkerHandler(
    private val fragment: OrderTrackerFragment,
    private val googleMap: GoogleMap
) : Function1<Option<CourierMarker>, Unit> {
    override operator fun invoke(courierMarker: Option<CourierMarker>) {
        with(fragment.orderTrackerMap) {
            this?.setCourierMarker(
                googleMap,
                fragment.vm.courierIcon,
                courierMarker.orNull()
            )
        }
    }
}
