/*
 * Serves the map as one listener for info window clicks, map clicks and marker clicks, forwarding
 * each event with the held OrderTrackerFragment to a static handler on that class.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class `OrderTrackerFragment$$ExternalSyntheticLambda3`(orderTrackerFragment: OrderTrackerFragment) : GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    @JvmField
    val `f$0`: OrderTrackerFragment = orderTrackerFragment

    override fun onInfoWindowClick(marker: Marker) {
        OrderTrackerFragment.`$r8$lambda$E_hwQuRdqYiuBMiSqgytlGyaAGc`(`f$0`, marker)
    }

    override fun onMapClick(lng: LatLng) {
        OrderTrackerFragment.`$r8$lambda$9FQTmgNEqhBpXKcVBiMTARwYuhg`(`f$0`, lng)
    }

    /**
     * The handler's Boolean goes back to GoogleMap, where true marks the click as consumed and
     * false lets the map's default marker behaviour run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return OrderTrackerFragment.`$r8$lambda$acl140GunLQwuo_J5t7c4cmiCjQ`(`f$0`, marker)
    }
}
