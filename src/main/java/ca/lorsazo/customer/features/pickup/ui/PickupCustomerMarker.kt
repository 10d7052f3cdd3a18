/*
 * Holds the id, list index and map position of one customer marker.
 */
package ca.lorsazo.customer.features.pickup.ui

import com.google.android.gms.maps.model.LatLng

data class PickupCustomerMarker(
    val id: String,
    val index: Int,
    val position: LatLng
)
