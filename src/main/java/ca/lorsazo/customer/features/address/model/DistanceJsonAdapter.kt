/*
 * Moshi adapter that reads a JSON object holding a numeric value and a unit string into a
 * Distance, turning the unit text into a Distance.Unit through fromString.
 */
package ca.lorsazo.customer.features.address.model

import ca.lorsazo.customer.shim.restaurant.Distance
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object DistanceJsonAdapter {

    @FromJson
    fun fromJson(json: DistanceJson) = Distance(json.value, Distance.Unit.fromString(json.unit))

    @ToJson
    fun toJson(value: Distance): DistanceJson = TODO()

    @JsonClass(generateAdapter = true)
    data class DistanceJson(
        val value: Double,
        val unit: String
    )
}
