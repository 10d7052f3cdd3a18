/*
 * Converts RedemptionOptionJson to and from a JSON object with two integer fields. fromJson
 * matches keys in any order against a fixed names table, skips unknown keys, and throws when a
 * field is null or absent. toJson always writes ordinal first and then points.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedemptionOptionJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedemptionOptionJson>() {
    /**
     * The position of each name here is the index that selectName returns below, so 0 means
     * ordinal and 1 means points.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ordinal", "points")

    /**
     * A single Int adapter serves both fields because both are non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "ordinal")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RedemptionOptionJson").append(')')
    }

    /**
     * Both fields start as null, so absence can be told apart from zero. For example,
     * {"points":50,"x":1,"ordinal":2} yields ordinal 2 and points 50.
     */
    public override fun fromJson(reader: JsonReader): RedemptionOptionJson {
        var ordinal: Int? = null
        var points: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> ordinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordinal",
                        "ordinal", reader)
                1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-field checks run only after the whole object is consumed. So {"ordinal":1}
        // fails with missingProperty for points.
        reader.endObject()
        return RedemptionOptionJson(
            ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    /**
     * Any non-null value writes both fields, since neither is optional.
     */
    public override fun toJson(writer: JsonWriter, value_: RedemptionOptionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ordinal")
        intAdapter.toJson(writer, value_.ordinal)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
