/*
 * Restaurant map marker in three variants sharing coordinates and an info-window flag;
 * withInfoWindowVisible changes only that flag and keeps the variant.
 */
package common.feature.orderTracker.model

import common.model.Coordinates

sealed class RestaurantMarker(
    open val coordinates: Coordinates,
    open val isInfoWindowVisible: Boolean
) {
    /**
     * The when is exhaustive over the sealed subtypes, and each branch calls its own copy, so
     * Progress keeps its progress text.
     */
    fun withInfoWindowVisible(isInfoWindowVisible: Boolean): RestaurantMarker = when (this) {
        is Normal -> copy(isInfoWindowVisible = isInfoWindowVisible)
        is Disabled -> copy(isInfoWindowVisible = isInfoWindowVisible)
        is Progress -> copy(isInfoWindowVisible = isInfoWindowVisible)
    }

    data class Normal(
        override val coordinates: Coordinates,
        override val isInfoWindowVisible: Boolean
    ) : RestaurantMarker(coordinates, isInfoWindowVisible)

    data class Disabled(
        override val coordinates: Coordinates,
        override val isInfoWindowVisible: Boolean
    ) : RestaurantMarker(coordinates, isInfoWindowVisible)

    data class Progress(
        override val coordinates: Coordinates,
        val progress: String,
        override val isInfoWindowVisible: Boolean
    ) : RestaurantMarker(coordinates, isInfoWindowVisible)
}
