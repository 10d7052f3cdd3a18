/*
 * Converts JSON objects to and from RewardsHistoryEntryAdapterOld.RewardsHistoryEntryJson with
 * Moshi. Each field gets its own delegate adapter, looked up once from the Moshi instance at
 * construction. fromJson matches keys against a prebuilt options table, collects values into local
 * nullables, then builds the object. toJson writes the same five keys in a fixed order.
 * changeTime, changeType and pointsDelta must be present and non-null, while description and tier
 * may be null or absent.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import ca.lorsazo.customer.shim.profile.PointsDelta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RewardsHistoryEntryAdapterOld_RewardsHistoryEntryJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsHistoryEntryAdapterOld.RewardsHistoryEntryJson>() {
    /**
     * Key order here fixes the index selectName returns, and fromJson's cases 0 to 4 depend on it,
     * so reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("changeTime", "changeType", "description", "pointsDelta", "tier")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "changeTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "changeType"
    )

    /**
     * Shares its String type with stringAdapter but is typed nullable, so a JSON null for
     * description is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "description"
    )

    private val pointsDeltaAdapter: JsonAdapter<PointsDelta> = moshi.adapter(
        PointsDelta::class.java,
        emptySet(), "pointsDelta"
    )

    /**
     * Uses the boxed Integer type so tier can carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "tier"
    )

    /**
     * Capacity 75 equals the three appended pieces, 21 + 53 + 1 characters, so the builder never
     * grows.
     */
    override fun toString(): String =
        buildString(75) {
            append("GeneratedJsonAdapter(")
            append("RewardsHistoryEntryAdapterOld.RewardsHistoryEntryJson")
            append(')')
        }

    /**
     * Required fields are checked twice: an explicit JSON null throws unexpectedNull at once, and
     * a key that never appears throws missingProperty after the loop. A repeated key overwrites
     * its earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): RewardsHistoryEntryAdapterOld.RewardsHistoryEntryJson {
        var changeTime: Long? = null
        var changeType: String? = null
        var description: String? = null
        var pointsDelta: PointsDelta? = null
        var tier: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    changeTime = longAdapter.fromJson(reader)
                    if (changeTime == null) {
                        throw Util.unexpectedNull("changeTime", "changeTime", reader)
                    }
                }
                1 -> {
                    changeType = stringAdapter.fromJson(reader)
                    if (changeType == null) {
                        throw Util.unexpectedNull("changeType", "changeType", reader)
                    }
                }
                // A null or absent description both leave the local null, with no error.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    pointsDelta = pointsDeltaAdapter.fromJson(reader)
                    if (pointsDelta == null) {
                        throw Util.unexpectedNull("pointsDelta", "pointsDelta", reader)
                    }
                }
                4 -> tier = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unrecognised name, so the name and its whole
                    // value are skipped and extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Elvis throws catch keys that never appeared. For example,
        // {"changeTime":1,"changeType":"x"} passes changeTime and changeType, leaves description
        // null, then fails on pointsDelta.
        return RewardsHistoryEntryAdapterOld.RewardsHistoryEntryJson(
            changeTime = changeTime ?: throw Util.missingProperty("changeTime", "changeTime", reader),
            changeType = changeType ?: throw Util.missingProperty("changeType", "changeType", reader),
            description = description,
            pointsDelta = pointsDelta ?: throw Util.missingProperty("pointsDelta", "pointsDelta",
                reader),
            tier = tier
        )
    }

    /**
     * All five names are always written; whether a null description or tier actually appears in
     * the output is decided by the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsHistoryEntryAdapterOld.RewardsHistoryEntryJson?) {
        if (value_ == null) {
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
