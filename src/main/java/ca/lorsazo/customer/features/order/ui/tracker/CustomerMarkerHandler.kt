/*
 * Passes the customer marker to the fragment's map view with the GoogleMap, a context and the view
 * model's theme, and does nothing while orderTrackerMap is null.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.Option
import com.google.android.gms.maps.GoogleMap
import common.feature.orderTracker.model.CustomerMarker

internal class CustomerMarkerHandler(
    private val fragment: OrderTrackerFragment,
    private val googleMap: GoogleMap
) : Function1<Option<CustomerMarker>, Unit> {
    override operator fun invoke(customerMarker: Option<CustomerMarker>) {
        with(fragment.orderTrackerMap) {
            // Unlike the arguments inside the safe call, this unwrapping runs even when the map
            // view is null; an empty Option becomes null.
            val customerMarkerOrNull = customerMarker.orNull()
            this?.setCustomerMarker(
                googleMap,
                fragment.requireContext(),
                customerMarkerOrNull,
                theme = fragment.vm.getTheme(),
            )
        }
    }
}
