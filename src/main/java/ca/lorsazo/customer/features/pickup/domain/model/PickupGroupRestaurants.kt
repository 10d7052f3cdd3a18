/*
 * Immutable value that groups a list of restaurant summaries under one id, index, map coordinate
 * and open flag, compared field by field.
 */
package ca.lorsazo.customer.features.pickup.domain.model

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.google.android.gms.maps.model.LatLng

data class PickupGroupRestaurants(
    val id: String,
    val index: Int,
    val isOpen: Boolean,
    val position: LatLng,
    val restaurants: List<RestaurantSummary>
)
