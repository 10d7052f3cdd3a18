/*
 * Passes the restaurant marker to the fragment's map view, unwrapped from Option to a nullable
 * value, together with the root view, the GoogleMap, a context and the view model's theme. The
 * call is skipped while orderTrackerMap is null.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.Option
import com.google.android.gms.maps.GoogleMap
import common.feature.orderTracker.model.RestaurantMarker

internal class RestaurantMarkerHandler(
    private val fragment: OrderTrackerFragment,
    private val googleMap: GoogleMap
) : Function1<Option<RestaurantMarker>, Unit> {
    override operator fun invoke(restaurantMarker: Option<RestaurantMarker>) {
        with(fragment.orderTrackerMap) {
            this?.setRestaurantMarker(
                fragment.binding.root,
                googleMap,
                fragment.requireContext(),
                fragment.vm.getTheme(),
                restaurantMarker.orNull()
            )
        }
    }
}
