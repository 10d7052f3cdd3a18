/*
 * Moshi adapter object that turns a decoded HoursJson into Hours, copying openTime and closeTime
 * unchanged; HoursJson's own adapter is generated.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object HoursJsonAdapter {

    @FromJson
    fun fromJson(json: HoursJson) = Hours(json.openTime, json.closeTime)

    @ToJson
    fun toJson(value: Hours): HoursJson = throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class HoursJson(val openTime: Long, val closeTime: Long)
}
