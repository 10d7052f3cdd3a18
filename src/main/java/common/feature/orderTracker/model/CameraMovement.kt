/*
 * Describes a camera move as a closed set of value types, each carrying a MovementType. The
 * companion builds a MoveToBoundaries from the bounding box of a NonEmptyList of points, so the
 * box is never computed from an empty input. A boolean flag chooses between an animated type and
 * an instant type.
 */
package common.feature.orderTracker.model

import common.feature.orderTracker.services.MapUtils
import common.model.Coordinates
import common.datatypes.nonEmptyListOf
import types.NonEmptyList

sealed class CameraMovement(open val type: MovementType) {

    companion object {
        /**
         * Two-point shortcut that wraps both points in a non-empty list and delegates to the list
         * overload below.
         */
        fun createMoveToBoundaries(
            p1: Coordinates,
            p2: Coordinates,
            animated: Boolean,
        ) = createMoveToBoundaries(nonEmptyListOf(p1, p2), animated)

        fun createMoveToBoundaries(points: NonEmptyList<Coordinates>, animated: Boolean): MoveToBoundaries {
            val boundingBox = MapUtils.calculateBoundingBox(points)
            return MoveToBoundaries(
                start = boundingBox._1,
                end = boundingBox._2,
                type = if (animated) MovementType.Animated() else MovementType.Instant
            )
        }
    }

    data class MoveToBoundaries(
        val start: Coordinates,
        val end: Coordinates,
        override val type: MovementType
    ) : CameraMovement(type)

    data class MoveToCoordinates(
        val coordinates: Coordinates,
        override val type: MovementType
    ) : CameraMovement(type)

    data class MoveToCoordinatesWithZoom(
        val coordinates: Coordinates,
        val zoom: Float,
        override val type: MovementType
    ) : CameraMovement(type)

}
