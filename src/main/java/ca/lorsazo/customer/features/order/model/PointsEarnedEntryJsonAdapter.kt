/*
 * Lets Moshi read PointsEarnedEntry: the JSON is first decoded into PointsEarnedEntryJson by its
 * generated adapter, then fromJson copies the three fields into the Parcelable model.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PointsEarnedEntryJsonAdapter {

    @FromJson
    fun fromJson(json: PointsEarnedEntryJson): PointsEarnedEntry =
        PointsEarnedEntry(json.ordinal, json.delta, json.description)

    @ToJson
    fun toJson(value: PointsEarnedEntry): PointsEarnedEntryJson =
        throw NotImplementedError()

    /**
     * generateAdapter = true makes Moshi codegen produce the adapter that decodes this
     * intermediate class.
     */
    @JsonClass(generateAdapter = true)
    data class PointsEarnedEntryJson(
        val ordinal: Int,
        val delta: Int,
        val description: String,
    )

}
