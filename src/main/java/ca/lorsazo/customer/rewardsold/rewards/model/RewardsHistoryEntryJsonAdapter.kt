/*
 * Converts JSON objects to and from RewardsHistoryEntry. changeType is decoded into a ChangeType
 * through that type's own adapter. description and tier become arrow Option values through
 * adapters looked up for the parameterized Option types. All five keys are required: fromJson
 * throws if any is absent or if its delegate returns null, and toJson writes them in the options
 * order.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Option

import ca.lorsazo.customer.shim.payment.ChangeType
import ca.lorsazo.customer.shim.profile.PointsDelta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RewardsHistoryEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardsHistoryEntry>() {
    /**
     * Positions 0 to 4 here are the indices the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("changeTime", "changeType",
        "description", "pointsDelta", "tier")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "changeTime")

    /**
     * changeType is parsed by the ChangeType adapter from the Moshi instance rather than kept as a
     * raw string, so value validation happens there.
     */
    private val changeTypeAdapter: JsonAdapter<ChangeType> = moshi.adapter(ChangeType::class.java,
        emptySet(), "changeType")

    /**
     * Types.newParameterizedType keeps the String type argument, so Moshi can choose an adapter
     * for Option<String> rather than for a bare Option.
     */
    private val optionOfStringAdapter: JsonAdapter<Option<String>> =
        moshi.adapter(Types.newParameterizedType(Option::class.java, String::class.java),
        emptySet(), "description")

    private val pointsDeltaAdapter: JsonAdapter<PointsDelta> = moshi.adapter(PointsDelta::class.java,
        emptySet(), "pointsDelta")

    /**
     * javaObjectType supplies the boxed Integer, because a generic type argument cannot be a
     * primitive.
     */
    private val optionOfIntAdapter: JsonAdapter<Option<Int>> =
        moshi.adapter(Types.newParameterizedType(Option::class.java, Int::class.javaObjectType),
        emptySet(), "tier")

    /**
     * Capacity 41 equals 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(")
            append("RewardsHistoryEntry")
            append(')')
        }


    /**
     * Each local stays null until its key is read, so a null after the loop means the key never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): RewardsHistoryEntry {
        var changeTime: Long? = null
        var changeType: ChangeType? = null
        var description: Option<String>? = null
        var pointsDelta: PointsDelta? = null
        var tier: Option<Int>? = null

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
                    changeType = changeTypeAdapter.fromJson(reader)
                    if (changeType == null) {
                        throw Util.unexpectedNull("changeType", "changeType", reader)
                    }
                }
                // description is an Option, yet the Option itself must not be null. An empty
                // description has to come back from the Option adapter as a non-null value, or
                // unexpectedNull is thrown.
                2 -> {
                    description = optionOfStringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description",
                            "description", reader)
                    }
                }
                3 -> {
                    pointsDelta = pointsDeltaAdapter.fromJson(reader)
                    if (pointsDelta == null) {
                        throw Util.unexpectedNull("pointsDelta",
                            "pointsDelta", reader)
                    }
                }
                // tier follows the same rule as description: a null Option<Int> is rejected.
                4 -> {
                    tier = optionOfIntAdapter.fromJson(reader)
                    if (tier == null) {
                        throw Util.unexpectedNull("tier", "tier", reader)
                    }
                }
                -1 -> {
                    // Unrecognised names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty fires for any absent key. For example, an object lacking "tier" fails
        // even when the other four keys are valid.
        return RewardsHistoryEntry(
            changeTime = changeTime ?: throw Util.missingProperty("changeTime", "changeTime",
                reader),
            changeType = changeType ?: throw Util.missingProperty("changeType", "changeType",
                reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            pointsDelta = pointsDelta ?: throw Util.missingProperty("pointsDelta", "pointsDelta",
                reader),
            tier = tier ?: throw Util.missingProperty("tier", "tier", reader)
        )
    }

    /**
     * Writes the five names in the same order as options, and each Option value is rendered by its
     * own adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RewardsHistoryEntry?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changeTime")
        longAdapter.toJson(writer, value_.changeTime)
        writer.name("changeType")
        changeTypeAdapter.toJson(writer, value_.changeType)
        writer.name("description")
        optionOfStringAdapter.toJson(writer, value_.description)
        writer.name("pointsDelta")
        pointsDeltaAdapter.toJson(writer, value_.pointsDelta)
        writer.name("tier")
        optionOfIntAdapter.toJson(writer, value_.tier)
        writer.endObject()
    }
}
