/*
 * Forwards each new list of courier extra steps to the fragment's map view, together with the
 * GoogleMap, a context and the view model's multi-partner pooling banner flag.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.google.android.gms.maps.GoogleMap
import common.feature.orderTracker.model.CourierExtraStep

internal class CourierExtraStepsHandler(
    private val fragment: OrderTrackerFragment,
    private val googleMap: GoogleMap
) : Function1<List<CourierExtraStep>, Unit> {
    override operator fun invoke(courierExtraSteps: List<CourierExtraStep>) {
        with(fragment.orderTrackerMap) {
            // With the safe call, no arguments are evaluated while orderTrackerMap is null, so
            // requireContext runs only when the map view exists.
            this?.setCourierExtraSteps(
                googleMap,
                fragment.requireContext(),
                courierExtraSteps,
                fragment.vm.isMultiPartnerPoolingBannerEnabled,
            )
        }
    }
}
