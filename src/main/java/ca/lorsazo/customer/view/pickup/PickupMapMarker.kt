/*
 * Models the pickup map markers as a sealed set of three variants. Each variant overrides the
 * shared id, index and position, so a `when` over a marker can cover every case exhaustively.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Bitmap

import arrow.core.Option

import ca.lorsazo.customer.model.RestaurantSummary

import com.google.android.gms.maps.model.LatLng

sealed class PickupMapMarker(
        open val id: String,
        open val index: Int,
        open val position: LatLng) {

    data class CollapsedMarker(
            override val id: String,
            override val index: Int,
            override val position: LatLng,
            val isOpen: Boolean) : PickupMapMarker(id, index, position)

    /**
     * Carries all display data for a single restaurant. The bitmap is an Option and may be empty.
     */
    data class ExpandedMarker(
            override val id: String,
            override val index: Int,
            override val position: LatLng,
            val score: Int,
            val isNew: Boolean,
            val name: String,
            val detail: String,
            val isOpen: Boolean,
            val bitmap: Option<Bitmap>,
            val restaurant: RestaurantSummary): PickupMapMarker(id, index, position)

    /**
     * Groups a list of restaurants under one position. Unlike the other two variants, it has no
     * open flag.
     */
    data class ClusterMarker(
            override val id: String,
            override val index: Int,
            override val position: LatLng,
            val restaurants: List<RestaurantSummary>) : PickupMapMarker(id, index, position)
}
