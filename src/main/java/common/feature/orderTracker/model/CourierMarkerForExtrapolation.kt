/*
 * Marker position and angle, plus module-internal path data: next position, total distance and
 * total duration.
 */
package common.feature.orderTracker.model

import common.model.Coordinates

data class CourierMarkerForExtrapolation(
    val coordinates: Coordinates,
    val angle: Double,
    internal val nextPositionInPath: Coordinates,
    internal val fullPathDistance: Double,
    internal val fullPathDuration: Long,
)
