/*
 * Immutable value of a map position and an angle stored as Double.
 */
package common.feature.orderTracker.model

import common.model.Coordinates

data class CourierMarker(
    val coordinates: Coordinates,
    val angle: Double,
)
