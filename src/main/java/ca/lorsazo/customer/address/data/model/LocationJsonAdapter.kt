/*
 * Converts a LocationJson with latitude and longitude into a Location when reading. Writing a
 * Location throws NotImplementedError, so this adapter supports decoding only.
 */
package ca.lorsazo.customer.address.data.model

import ca.lorsazo.customer.shim.restaurant.Location
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object LocationJsonAdapter {

    @FromJson
    fun fromJson(json: LocationJson): Location = Location(
        json.latitude,
        json.longitude,
    )

    @ToJson
    fun toJson(value: Location): LocationJson = throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class LocationJson(
        val latitude: Double,
        val longitude: Double,
    )
}
