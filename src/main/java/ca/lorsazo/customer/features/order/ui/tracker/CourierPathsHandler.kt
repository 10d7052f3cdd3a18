/*
 * Hands new courier paths to the fragment's map view, along with the view model's current paths
 * and a fragment callback for requesting paths.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.google.android.gms.maps.GoogleMap
import common.feature.orderTracker.model.MapPath

internal class CourierPathsHandler(
    private val fragment: OrderTrackerFragment,
    private val googleMap: GoogleMap
) : Function1<List<MapPath>, Unit> {
    override operator fun invoke(courierPaths: List<MapPath>) {
        with(fragment.orderTrackerMap) {
            this?.setCourierPaths(
                googleMap,
                fragment.requireContext(),
                courierPaths,
                fragment.vm.getCourierPaths(),
                fragment::onCourierPathsRequested,
            ) {
                // Runs only when setCourierPaths invokes this lambda, and tells the view model
                // that the paths are ready.
                fragment.vm.onCourierPathsReady()
            }
        }
    }
}
