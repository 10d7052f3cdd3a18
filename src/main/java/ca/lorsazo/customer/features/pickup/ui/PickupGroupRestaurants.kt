/*
 * Groups restaurant summaries at one map position, with an id, list index and open flag.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary
import com.google.android.gms.maps.model.LatLng

data class PickupGroupRestaurants(
    val id: String,
    val index: Int,
    val isOpen: Boolean,
    val position: LatLng,
    val restaurants: List<RestaurantSummary>
)
