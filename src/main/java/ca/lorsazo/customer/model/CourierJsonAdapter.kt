/*
 * Moshi calls fromJson to turn a decoded CourierJson into a Courier, wrapping the nullable
 * location in an Option, so a null or missing location becomes an empty Option.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object CourierJsonAdapter {
    @FromJson
    fun fromJson(json: CourierJson) = with(json) {
        Courier(id, totalDeliveries, joinDate, location.toOption(), jobs, deliveryZoneIds, name)
    }

    @JsonClass(generateAdapter = true)
    data class CourierJson(
        val id: String,
        val totalDeliveries: Int,
        val joinDate: Long,
        val location: Location?,
        val jobs: List<Job>,
        val deliveryZoneIds: Set<String>,
        val name: String
    )
}
