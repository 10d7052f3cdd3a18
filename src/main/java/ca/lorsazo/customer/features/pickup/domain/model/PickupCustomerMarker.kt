/*
 * Immutable value that pairs a string id and an integer index with a map coordinate.
 */
package ca.lorsazo.customer.features.pickup.domain.model

import com.google.android.gms.maps.model.LatLng

data class PickupCustomerMarker(
    val id: String,
    val index: Int,
    val position: LatLng
)
