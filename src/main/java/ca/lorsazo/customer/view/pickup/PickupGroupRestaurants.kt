/*
 * One pickup group on the map: its id, index, open state, map position and the restaurants it
 * gathers.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.RestaurantSummary

import com.google.android.gms.maps.model.LatLng

data class PickupGroupRestaurants(
        val id: String,
        val index: Int,
        val isOpen: Boolean,
        val position: LatLng,
        val restaurants: List<RestaurantSummary>
)
