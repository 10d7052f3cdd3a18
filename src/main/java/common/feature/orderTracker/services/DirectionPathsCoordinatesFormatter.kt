/*
 * Formats a coordinate pair as latitude, then one space, then longitude; for example, 52.5 and
 * 13.4 give "52.5 13.4".
 */
package common.feature.orderTracker.services

import common.model.Coordinates

internal object DirectionPathsCoordinatesFormatter : (Coordinates) -> CharSequence {
    override fun invoke(coordinates: Coordinates): CharSequence =
        "${coordinates.latitude} ${coordinates.longitude}"
}
