package common.feature.orderTracker.services

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Spherical-geometry helpers for MapUtils: angle conversions and the haversine functions it
 * measures distances with.
 */
object MathUtil {
    fun toRadians(degrees: Double): Double = degrees * PI / 180.0

    fun toDegrees(radians: Double): Double = radians * 180.0 / PI

    /**
     * Wraps n into [min, max): for example 190 in [-180, 180) gives -170. A value already in
     * range comes back unchanged.
     */
    fun wrap(n: Double, min: Double, max: Double): Double =
        if (n >= min && n < max) n else mod(n - min, max - min) + min

    /**
     * Inverse haversine: the central angle, in radians, whose haversine is x.
     */
    fun arcHav(x: Double): Double = 2.0 * asin(sqrt(x))

    /**
     * Haversine of the central angle between two points, from their latitudes and the difference
     * of their longitudes, all in radians.
     */
    fun havDistance(lat1: Double, lat2: Double, dLng: Double): Double =
        hav(lat1 - lat2) + hav(dLng) * kotlin.math.cos(lat1) * kotlin.math.cos(lat2)

    private fun hav(x: Double): Double {
        val sinHalf = sin(x * 0.5)
        return sinHalf * sinHalf
    }

    private fun mod(x: Double, m: Double): Double = ((x % m) + m) % m
}
