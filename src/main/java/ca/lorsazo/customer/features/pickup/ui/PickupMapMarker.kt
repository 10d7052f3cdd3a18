/*
 * Defines the marker variants for the pickup map. Every variant shares an id, index and position
 * through the sealed base, so callers can handle any marker generically and use an exhaustive when
 * to pick among the three shapes.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Bitmap
import arrow.core.Option
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.google.android.gms.maps.model.LatLng

sealed class PickupMapMarker(open val id: String, open val index: Int, open val position: LatLng) {
    data class CollapsedMarker(override val id: String, override val index: Int, override val position: LatLng, val isOpen: Boolean, val hasOffer: Boolean) : ca.lorsazo.customer.features.pickup.ui.PickupMapMarker(id, index, position)
    /**
     * Holds the full restaurant summary and a bitmap that may be absent.
     */
    data class ExpandedMarker(override val id: String, override val index: Int, override val position: LatLng, val score: String, val isNew: Boolean, val name: String, val detail: String, val isOpen: Boolean, val bitmap: Option<Bitmap>, val restaurant: RestaurantSummary, val hasOffer: Boolean) : ca.lorsazo.customer.features.pickup.ui.PickupMapMarker(id, index, position)
    data class ClusterMarker(override val id: String, override val index: Int, override val position: LatLng, val restaurants: List<RestaurantSummary>) : ca.lorsazo.customer.features.pickup.ui.PickupMapMarker(id, index, position)
}
