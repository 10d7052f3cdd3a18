/*
 * Computes bearing and distance between two map coordinates by copying each LatLng's latitude and
 * longitude into a new android.location.Location and letting the platform do the math.
 */
package com.lorretor.lorsazo_android.utilities.ordertracker

import android.location.Location
import com.google.android.gms.maps.model.LatLng

class LatLngUtils {
    companion object {

        internal val DEFAULT_LATLNG = LatLng(0.0, 0.0)
        private const val DEFAULT_PROVIDER = ""

        private fun convertLatLngToLocation(latLng: LatLng): Location {
            val location = Location(DEFAULT_PROVIDER)
            location.latitude = latLng.latitude
            location.longitude = latLng.longitude
            return location
        }

        /**
         * Returns the initial bearing in degrees east of true north, from -180 to 180, along the
         * shortest path from begin to end.
         */
        internal fun degreesBetweenLatLngs(beginLatLng: LatLng, endLatLng: LatLng): Float {
            val beginLocation = convertLatLngToLocation(beginLatLng)
            val endLocation = convertLatLngToLocation(endLatLng)

            return beginLocation.bearingTo(endLocation)
        }

        /**
         * The result is in meters.
         */
        internal fun distanceBetweenLatLngs(beginLatLng: LatLng, endLatLng: LatLng): Float {
            val beginLocation = convertLatLngToLocation(beginLatLng)
            val endLocation = convertLatLngToLocation(endLatLng)

            return beginLocation.distanceTo(endLocation)
        }
    }
}
