/*
 * Holds a map marker's id, its index and its map position.
 */
package ca.lorsazo.customer.view.pickup

import com.google.android.gms.maps.model.LatLng

data class PickupCustomerMarker(
        val id: String,
        val index: Int,
        val position: LatLng
)
