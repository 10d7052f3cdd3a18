/*
 * Computes bearing and distance between two map LatLng points by converting each point to an
 * android Location and using its bearingTo and distanceTo.
 */
package ca.lorsazo.customer.location

import android.location.Location

import com.google.android.gms.maps.model.LatLng

object LatLngUtils {

    private const val DEFAULT_PROVIDER = ""
    val DEFAULT_LATLNG = LatLng(0.0, 0.0)

    private fun convertLatLngToLocation(latLng: LatLng): Location {
        // Only latitude and longitude are set on the Location, and these two are all that the
        // bearing and distance calls below rely on.
        return Location(DEFAULT_PROVIDER).apply {
            this.latitude = latLng.latitude
            this.longitude = latLng.longitude
        }
    }

    /**
     * Returns the initial bearing in degrees east of true north, as given by Location.bearingTo.
     */
    fun degreesBetweenLatLngs(beginLatLng: LatLng, endLatLng: LatLng): Float {
        val startLocation = convertLatLngToLocation(beginLatLng)
        val endLocation = convertLatLngToLocation(endLatLng)

        return startLocation.bearingTo(endLocation)
    }

    /**
     * Returns the distance between 2 LatLng.
     *
     * @return meters
     */
    fun distanceBetweenLatLngs(beginLatLng: LatLng, endLatLng: LatLng): Float {
        val startLocation = convertLatLngToLocation(beginLatLng)
        val endLocation = convertLatLngToLocation(endLatLng)

        return startLocation.distanceTo(endLocation)
    }
}
