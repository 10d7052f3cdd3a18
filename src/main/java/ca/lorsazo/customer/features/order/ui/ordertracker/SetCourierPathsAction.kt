/*
 * Hands each list of map paths to the fragment's setCourierPaths, along with the GoogleMap
 * captured at construction.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import com.google.android.gms.maps.GoogleMap

import common.feature.orderTracker.model.MapPath

class SetCourierPathsAction(private val fragment: OrderTrackerFragment, private val googleMap: GoogleMap) : (List<MapPath>) -> Unit {
    override fun invoke(paths: List<MapPath>) = fragment.setCourierPaths(googleMap, paths)
}
