/*
 * Moshi adapter pair that maps Hours to and from a JSON object with openTime and closeTime longs.
 * HoursJson is the intermediate shape that Moshi's generated adapter reads and writes.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.menu.core.models.Hours

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object HoursJsonAdapterLegacy
{
    @JsonClass(generateAdapter = true)
    data class HoursJson (
        @Json(name = "openTime") val openTime: Long,
        @Json(name = "closeTime") val closeTime: Long
    )

    @FromJson
    fun fromJson(json: HoursJson): Hours {
        return Hours(openTime = json.openTime, closeTime = json.closeTime)
    }

    @ToJson
    fun toJson(value: Hours): HoursJson {
        return HoursJson(openTime = value.openTime, closeTime = value.closeTime)
    }
}
