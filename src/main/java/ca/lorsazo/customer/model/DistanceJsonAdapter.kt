/*
 * Maps the JSON distance, whose unit arrives as a string, into Distance, resolving the unit
 * through Distance.Unit.fromString.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object DistanceJsonAdapter {

    @FromJson
    fun fromJson(json: DistanceJson): Distance {
        return Distance(json.value, Distance.Unit.fromString(json.unit))
    }

    @JsonClass(generateAdapter = true)
    data class DistanceJson(
        val value: Double,
        val unit: String
    )
}
