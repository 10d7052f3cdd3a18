/*
 * Moshi adapter that turns a latitude/longitude JSON object into the shim Location type. It first
 * reads the nested LocationJson class through its own adapter.
 */
package ca.lorsazo.customer.features.address.model

import ca.lorsazo.customer.shim.restaurant.Location
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object LocationJsonAdapter {

    @FromJson
    fun fromJson(json: LocationJson) = Location(json.latitude, json.longitude)

    @ToJson
    fun toJson(value: Location): LocationJson {
        throw NotImplementedError()
    }

    @JsonClass(generateAdapter = true)
    data class LocationJson(
        val latitude: Double,
        val longitude: Double
    )
}
