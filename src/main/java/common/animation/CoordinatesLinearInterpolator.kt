/*
 * Blends two coordinates by a fraction. Latitude moves in a straight line, and longitude takes the
 * shorter way across the antimeridian.
 */
package common.animation

import common.model.Coordinates
import kotlin.math.abs
import kotlin.math.sign

class CoordinatesLinearInterpolator : ValueInterpolator<Coordinates> {
    override fun interpolate(fraction: Double, from: Coordinates, to: Coordinates): Coordinates {
        val latitude = from.latitude + (to.latitude - from.latitude) * fraction
        val longitudeDelta = to.longitude - from.longitude
        // Take the shorter way around the antimeridian
        val longitudeDiff =
            if (abs(longitudeDelta) > 180) longitudeDelta - sign(longitudeDelta) * 360 else longitudeDelta
        // The result is not wrapped back into -180..180, so it can pass 180, as in the example
        // above.
        val longitude = from.longitude + longitudeDiff * fraction

        return Coordinates(
            latitude = latitude,
            longitude = longitude,
        )
    }
}
