/*
 * Moshi reads a latitude/longitude JSON object as LocationJson, then this @FromJson method turns
 * it into a Location.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object LocationJsonAdapter {
    @FromJson
    fun fromJson(json: LocationJson): Location {
        return Location(json.latitude, json.longitude)
    }

    @JsonClass(generateAdapter = true)
    data class LocationJson(val latitude: Double, val longitude: Double)
}
