/*
 * Geodesic helpers for Coordinates given in degrees: distances, path lengths, bearings, a bounding
 * box, rounded comparison, projecting a point onto a segment, and restarting a path at the point
 * nearest a location. calculateDistance and calculateLength use a haversine with radius 6.371E06
 * m. computeAngleBetween, computeDistanceBetween and computeLength go through distanceRadians and
 * MathUtil with radius 6371009.0 m, so the two families give slightly different results.
 * pathStartingClosestTo runs nearestPointInLine on every segment and ranks the candidates with
 * calculateDistance.
 */
package common.feature.orderTracker.services

import common.extensions.reduceOrNull
import common.model.Coordinates
import types.NonEmptyList
import types.Tuple2
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtils {

    /**
     * Works on values already in radians; callers convert degrees with MathUtil.toRadians first.
     */
    private fun distanceRadians(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        return MathUtil.arcHav(MathUtil.havDistance(lat1, lat2, lng1 - lng2))
    }

    /**
     * Returns (max latitude, max longitude) and then (min latitude, min longitude), each found by
     * comparing the head with the tail's extreme, or the head alone when the tail is empty.
     * Example: (1,5), (3,2), (2,9) gives (3,9) and (1,2).
     */
    fun calculateBoundingBox(coordinates: NonEmptyList<Coordinates>): Tuple2<Coordinates, Coordinates> {
        val lat1 = (coordinates.tail.maxByOrNull { it.latitude }?.let {
            if (coordinates.head.latitude > it.latitude) coordinates.head else it
        } ?: coordinates.head).latitude

        val lat2 = (coordinates.tail.minByOrNull { it.latitude }?.let {
            if (coordinates.head.latitude < it.latitude) coordinates.head else it
        } ?: coordinates.head).latitude

        val long1 = (coordinates.tail.maxByOrNull { it.longitude }?.let {
            if (coordinates.head.longitude > it.longitude) coordinates.head else it
        } ?: coordinates.head).longitude

        val long2 = (coordinates.tail.minByOrNull { it.longitude }?.let {
            if (coordinates.head.longitude < it.longitude) coordinates.head else it
        } ?: coordinates.head).longitude

        return Tuple2(Coordinates(lat1, long1), Coordinates(lat2, long2))
    }

    private const val earthRadius = 6.371E06 // meters

    /**
     * compute distance between a and b
     * @return distance in meters
     */
    fun calculateDistance(a: Coordinates, b: Coordinates): Double {
        val lat1 = a.latitude * (PI / 180)
        val lat2 = b.latitude * (PI / 180)
        val lat0 = (b.latitude - a.latitude) * (PI / 180)
        val lng0 = (b.longitude - a.longitude) * (PI / 180)

        val d1 = sin(lat0 / 2) * sin(lat0 / 2) +
            cos(lat1) * cos(lat2) * sin(lng0 / 2) * sin(lng0 / 2)

        // Central angle in radians: a 1 degree latitude change with no longitude change gives
        // about 0.017453, so the result is about 111,195 m.
        val d2 = 2 * atan2(sqrt(d1), sqrt(1 - d1))
        return earthRadius * d2
    }

    /**
     * @param path is the sequence of points that the vehicle will go
     * @return the length of the sequence of points
     */
    fun calculateLength(path: List<Coordinates>): Double {
        // Sums calculateDistance over consecutive pairs; an empty or one-point path has no pairs
        // and yields 0.0.
        var length: Double = 0.0
        for ((locationA, locationB) in path.zipWithNext())
            length += calculateDistance(locationA, locationB)
        return length
    }

    /**
     * make a orientation in degrees
     * @return the orientation in degrees
     */
    fun calculateOrientation(a: Coordinates, b: Coordinates): Double {
        val y = sin(MathUtil.toRadians(b.longitude - a.longitude)) * cos(MathUtil.toRadians(b.latitude))
        val x = cos(MathUtil.toRadians(a.latitude)) * sin(MathUtil.toRadians(b.latitude)) - sin(MathUtil.toRadians(a.latitude)) * cos(MathUtil.toRadians(b.latitude)) * cos(MathUtil.toRadians(b.longitude - a.longitude))

        // Initial bearing in degrees straight from atan2, not wrapped. From (0,0) to (0,1), x is 0
        // and y is positive, so 90; to (1,0), y is 0, so 0.
        return atan2(y, x) * (180 / PI)
    }


    /**
     * @param location is the coordinate we want the closest
     * @param path contains all the available coordinates
     * @return the closest available coordinate
     */
    fun closestLocation(location: Coordinates, path: List<Coordinates>): Coordinates? =
        path.reduceOrNull { prev, curr ->
            if (calculateDistance(location, prev) < calculateDistance(location, curr)) prev else curr
        }


    /**
     * Returns the angle between two LatLngs, in radians. This is the same as the distance
     * on the unit sphere.
     */
    fun computeAngleBetween(from: Coordinates, to: Coordinates): Double =
        distanceRadians(
            MathUtil.toRadians(from.latitude),
            MathUtil.toRadians(from.longitude),
            MathUtil.toRadians(to.latitude),
            MathUtil.toRadians(to.longitude)
        )

    /**
     * Returns the distance between two LatLngs, in meters.
     */
    fun computeDistanceBetween(from: Coordinates, to: Coordinates): Double =
        computeAngleBetween(from, to) * 6371009.0

    /**
     * Returns the heading from one LatLng to another. Headings are
     * expressed in degrees clockwise from North. This function expects that
     * the input coordinates are in degrees, and returns degrees in the range
     * [-180, 180).
     * @param from The start point
     * @param to The end point
     * @return The heading in degrees clockwise from north.
     */
    fun computeHeading(from: Coordinates, to: Coordinates): Double {
        val fromLat = MathUtil.toRadians(from.latitude)
        val fromLng = MathUtil.toRadians(from.longitude)
        val toLat = MathUtil.toRadians(to.latitude)
        val toLng = MathUtil.toRadians(to.longitude)
        val dLng = toLng - fromLng
        val heading = atan2(
            sin(dLng) * cos(toLat),
            cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(dLng)
        )
        // Same bearing formula as calculateOrientation, but the degrees pass through MathUtil.wrap
        // with bounds -180 and 180.
        return MathUtil.wrap(MathUtil.toDegrees(heading), -180.0, 180.0)
    }


    /**
     * Returns the length of the given path, in meters, on Earth.
     */
    fun computeLength(path: List<Coordinates>): Double {
        // Returns early, so path[0] is never read on an empty list.
        if (path.size < 2) return 0.0
        var length = 0.0
        var prevFromLat = MathUtil.toRadians(path[0].latitude)
        var prevFromLng = MathUtil.toRadians(path[0].longitude)
        // prev starts at path[0], so the first step measures that point against itself; the later
        // steps cover each consecutive pair.
        for (loc in path) {
            val fromLat = MathUtil.toRadians(loc.latitude)
            val fromLng = MathUtil.toRadians(loc.longitude)
            length += distanceRadians(prevFromLat, prevFromLng, fromLat, fromLng)
            prevFromLat = fromLat
            prevFromLng = fromLng
        }
        // Scales the unit-sphere sum to meters with the same 6371009.0 radius as
        // computeDistanceBetween.
        return length * 6371009.0
    }

    /**
     * Scales by 10^decimalPlaces, rounds to the nearest integer with ties to even, then scales
     * back: 12.3456 with 2 gives 1234.56, then 1235, then 12.35.
     */
    fun decimalTrim(input: Double, decimalPlaces: Int): Double {
        val divider = 10.toDouble().pow(decimalPlaces)
        return (round(divider * input)) / divider
    }

    /**
     * A component that is not a Number makes the as cast throw ClassCastException.
     */
    fun decimalTrim(input: Tuple2<*, *>, decimalPlaces: Int): Tuple2<Double, Double> {
        val inLat = (input._1 as Number).toDouble()
        val inLng = (input._2 as Number).toDouble()

        return Tuple2(decimalTrim(inLat, decimalPlaces), decimalTrim(inLng, decimalPlaces))
    }

    /**
     * Two points match when both components are equal after rounding. With 3 places, (1.2341,
     * 5.6779) matches (1.234, 5.678), but 1.2344 and 1.2346 do not, because they round to 1.234
     * and 1.235.
     */
    fun coordinateCompare(a: Coordinates, b: Coordinates, decimalPlaces: Int): Boolean {
        val latAlng1 = decimalTrim(Tuple2(a.latitude, a.longitude), decimalPlaces)
        val latAlng2 = decimalTrim(Tuple2(b.latitude, b.longitude), decimalPlaces)

        val locA1 = latAlng1._1
        val locB1 = latAlng1._2

        val locA2 = latAlng2._1
        val locB2 = latAlng2._2

        return locA1 == locA2 && locB1 == locB2
    }

    fun isPointContainedInLine(
        point: Coordinates,
        lineStart: Coordinates,
        lineEnd: Coordinates,
        snapThreshold: Double
    ): Boolean {
        // The distances from point to the two ends exceed the segment length by zero on the
        // segment and by more off it, so snapThreshold is in meters. At lineStart the detour is 0
        // + L - L = 0.
        return (calculateDistance(point, lineStart) + calculateDistance(
            point,
            lineEnd
        )) - calculateDistance(lineStart, lineEnd) < snapThreshold
    }

    fun nearestPointInLine(
        point: Coordinates,
        lineStart: Coordinates,
        lineEnd: Coordinates
    ): Coordinates {
        // A zero-length segment would make the denominator of u zero.
        if (lineStart == lineEnd) return lineStart

        val lat = MathUtil.toRadians(point.latitude)
        val lon = MathUtil.toRadians(point.longitude)
        val latS = MathUtil.toRadians(lineStart.latitude)
        val lonS = MathUtil.toRadians(lineStart.longitude)
        val latE = MathUtil.toRadians(lineEnd.latitude)
        val lonE = MathUtil.toRadians(lineEnd.longitude)
        val dLatto = latE - latS
        val dLon = lonE - lonS
        // u is the projection parameter along the segment in flat radian lat/lng space, clamped to
        // an endpoint outside 0..1. For start (0,0), end (0,2) and point (1,1), u = 2/4 = 0.5,
        // which gives (0,1).
        val u = ((lat - latS) * dLatto + (lon - lonS) * dLon) / (dLatto * dLatto + dLon * dLon)
        if (u <= 0) {
            return lineStart
        }
        return if (u >= 1) {
            lineEnd
        } else Coordinates(
            lineStart.latitude + u * (lineEnd.latitude - lineStart.latitude),
            lineStart.longitude + u * (lineEnd.longitude - lineStart.longitude)
        )
    }

    /**
     * re order the shape to start with the closest segment from the location
     */
    fun pathStartingClosestTo(
        location: Coordinates,
        path: NonEmptyList<Coordinates>
    ): NonEmptyList<Coordinates> {
        if (path.size < 2) {
            return path
        }
        // idx names the segment from path[idx] to path[idx+1], paired with the location's nearest
        // point on it.
        val pairsIndexed = path.zipWithNext().mapIndexed { idx, pair ->
            Tuple2(idx, nearestPointInLine(location, pair.first, pair.second))
        }
        // On equal distances current wins, so when two adjacent segments both yield their shared
        // vertex, the later segment, which starts there, is chosen.
        val closest = pairsIndexed.reduce { r, current ->
            if (calculateDistance(r._2, location) < calculateDistance(current._2, location)) {
                r
            } else current
        }
        val index = closest._1
        val closestSegment = closest._2

        // If the nearest point is the first vertex, the path is unchanged. If it is the last
        // vertex, only that point remains. Otherwise it is followed by path[index+1] onward, so A,
        // B, C with P inside segment 0 gives P, B, C.
        return if (closestSegment == path.head) path
        else if (closestSegment == path.tail.lastOrNull() ?: path.head) NonEmptyList(
            path.tail.lastOrNull() ?: path.head,
            emptyList()
        )
        else NonEmptyList(
            closestSegment,
            path.subList(index + 1, path.size) + emptyList<Coordinates>()
        )
    }
}
