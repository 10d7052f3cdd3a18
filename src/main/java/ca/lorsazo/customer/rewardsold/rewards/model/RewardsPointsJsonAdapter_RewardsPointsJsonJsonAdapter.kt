/*
 * Streams RewardsPointsJson to and from JSON for Moshi. Reading matches each key against a fixed
 * options table, decodes the value with the delegate adapter for its type, and builds the object
 * once the closing brace is consumed. The three counts are required and non-null, while limitType
 * and pointsToMax may be absent or null. Writing emits all five keys in a fixed order.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPointsJsonAdapter.RewardsPointsJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsPointsJsonAdapter_RewardsPointsJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsPointsJsonAdapter.RewardsPointsJson>() {
    /**
     * The key order here defines the indices that selectName returns in fromJson, so reordering it
     * means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "total",
            "pending",
            "confirmed",
            "limitType",
            "pointsToMax",
    )

    /**
     * One adapter serves total, pending and confirmed, and the string argument names the property
     * being adapted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "total")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "limitType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "pointsToMax")

    override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("RewardsPointsJsonAdapter.RewardsPointsJson").append(')') }

    /**
     * Nullable locals record whether each key was seen, and a duplicate key overwrites the earlier
     * value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RewardsPointsJson {
        var total: Int? = null
        var pending: Int? = null
        var confirmed: Int? = null
        var limitType: String? = null
        var pointsToMax: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required count fails at once rather than being
                // treated as a missing key.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                        reader)
                1 -> pending = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending",
                        "pending", reader)
                2 -> confirmed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed",
                        "confirmed", reader)
                // Optional fields accept an explicit null, which cannot be told apart afterwards
                // from an absent key.
                3 -> limitType = nullableStringAdapter.fromJson(reader)
                4 -> pointsToMax = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required count that was never seen raises a missing-property error, so {"total":5} on
        // its own fails on pending.
        return RewardsPointsJson(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                pending = pending ?: throw Util.missingProperty("pending", "pending", reader),
                confirmed = confirmed ?: throw Util.missingProperty("confirmed", "confirmed", reader),
                limitType = limitType,
                pointsToMax = pointsToMax
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsPointsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("pending")
        intAdapter.toJson(writer, value_.pending)
        writer.name("confirmed")
        intAdapter.toJson(writer, value_.confirmed)
        writer.name("limitType")
        nullableStringAdapter.toJson(writer, value_.limitType)
        writer.name("pointsToMax")
        nullableIntAdapter.toJson(writer, value_.pointsToMax)
        writer.endObject()
    }
}
