/*
 * Moshi reads a Courier in two steps. The generated adapter for CourierJson first parses the JSON,
 * and fromJson then copies each field unchanged into a Courier.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.restaurant.Location

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CourierJsonAdapter {
    @FromJson
    fun fromJson(json: CourierJson): Courier {
        return Courier(
            id = json.id,
            totalDeliveries = json.totalDeliveries,
            joinDate = json.joinDate,
            location = json.location,
            jobs = json.jobs,
            deliveryZoneIds = json.deliveryZoneIds,
            name = json.name
        )
    }

    @ToJson
    fun toJson(value: Courier): CourierJson {
        TODO()
    }

    /**
     * generateAdapter = true makes Moshi codegen build the adapter that parses this class.
     */
    @JsonClass(generateAdapter = true)
    data class CourierJson (
        val id: String,
        val totalDeliveries: Int,
        val joinDate: Long,
        val location: Location?,
        val jobs: List<Job>,
        val deliveryZoneIds: Set<String>,
        val name: String
    )
}
