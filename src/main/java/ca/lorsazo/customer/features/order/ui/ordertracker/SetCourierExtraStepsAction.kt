/*
 * Holds the fragment and a GoogleMap so that each list of courier extra steps, empty lists
 * included, goes unchanged to setCourierExtraSteps with that map.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import com.google.android.gms.maps.GoogleMap

import common.feature.orderTracker.model.CourierExtraStep

class SetCourierExtraStepsAction(private val fragment: OrderTrackerFragment, private val googleMap: GoogleMap) : (List<CourierExtraStep>) -> Unit {
    override fun invoke(steps: List<CourierExtraStep>) = fragment.setCourierExtraSteps(googleMap, steps)
}
