/*
 * Reads and writes the raw history entry object field by field, using one delegate adapter per
 * field type, each fetched from Moshi when the instance is built. fromJson keeps the five fields
 * as nullable locals, filled in whatever order the keys arrive, and checks the required fields
 * only once the object closes. toJson writes the five names in a fixed order, each followed by the
 * value from its matching delegate adapter.
 */
package ca.lorsazo.customer.features.rewards.model

import ca.lorsazo.customer.features.address.model.PointsDelta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsHistoryEntryAdapter_RewardsHistoryEntryJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsHistoryEntryAdapter.RewardsHistoryEntryJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "changeTime", "changeType", "description", "pointsDelta", "tier"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(kotlin.Long::class.javaPrimitiveType!!, emptySet(), "changeTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "changeType")

    /**
     * This adapter uses the same String class as stringAdapter but has a nullable type, because
     * description may be null while changeType may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val pointsDeltaAdapter: JsonAdapter<PointsDelta> = moshi.adapter<PointsDelta>(PointsDelta::class.java, emptySet(), "pointsDelta")

    /**
     * The boxed Integer type is requested because tier may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tier")

    override fun toString(): String = buildString(capacity = 72) {
            append("GeneratedJsonAdapter(").append("RewardsHistoryEntryAdapter.RewardsHistoryEntryJson")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RewardsHistoryEntryAdapter.RewardsHistoryEntryJson? {
        var changeTime: Long? = null
        var changeType: String? = null
        var description: String? = null
        var pointsDelta: PointsDelta? = null
        var tier: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options: 0 is changeTime, 1 is
            // changeType, 2 is description, 3 is pointsDelta and 4 is tier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // changeTime, changeType and pointsDelta are required. An explicit null throws
                    // here, and an absent key throws in the constructor call below.
                    changeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeTime", "changeTime", reader)
                }
                1 -> {
                    changeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeType", "changeType", reader)
                }
                // description and tier accept null, and an absent key also leaves them null, so
                // the two cases end up the same.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    pointsDelta = pointsDeltaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsDelta", "pointsDelta", reader)
                }
                4 -> tier = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object that has only changeType and pointsDelta fails on changeTime with
        // a missing-property error, since that check runs first. Unknown keys were already skipped
        // in the loop.
        return RewardsHistoryEntryAdapter.RewardsHistoryEntryJson(
            changeTime = changeTime ?: throw Util.missingProperty("changeTime", "changeTime", reader),
            changeType = changeType ?: throw Util.missingProperty("changeType", "changeType", reader),
            description = description,
            pointsDelta = pointsDelta ?: throw Util.missingProperty("pointsDelta", "pointsDelta", reader),
            tier = tier,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsHistoryEntryAdapter.RewardsHistoryEntryJson?) {
        if (value_ == null) {
            // A null top-level value throws, so callers that need to write null must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changeTime")
        longAdapter.toJson(writer, value_.changeTime)
        writer.name("changeType")
        stringAdapter.toJson(writer, value_.changeType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("pointsDelta")
        pointsDeltaAdapter.toJson(writer, value_.pointsDelta)
        writer.name("tier")
        nullableIntAdapter.toJson(writer, value_.tier)
        writer.endObject()
    }
}
