/*
 * Converts JSON objects to and from RewardsOrders. placed is required and non-null and is read
 * through a primitive int adapter. upgradeAt goes through a boxed adapter and may be null or
 * missing. Unrecognised keys are skipped.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RewardsOrdersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardsOrders>() {
    private val options: JsonReader.Options = JsonReader.Options.of("placed", "upgradeAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "placed")

    /**
     * The boxed Integer type is what lets upgradeAt hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "upgradeAt")

    /**
     * Capacity 35 equals 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(")
            append("RewardsOrders")
            append(')')
        }

    /**
     * For example, {"placed":3} gives RewardsOrders(3, null), {"upgradeAt":5} throws
     * missingProperty for placed, and {"placed":null} throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): RewardsOrders {
        var placed: Int? = null
        var upgradeAt: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    placed = intAdapter.fromJson(reader)
                    if (placed == null) {
                        throw Util.unexpectedNull("placed", "placed", reader)
                    }
                }
                // Null or absent values both leave upgradeAt null without error.
                1 -> upgradeAt = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RewardsOrders(
            placed = placed ?: throw Util.missingProperty("placed", "placed", reader),
            upgradeAt = upgradeAt
        )
    }

    /**
     * Both names are always written; whether a null upgradeAt appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RewardsOrders?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placed")
        intAdapter.toJson(writer, value_.placed)
        writer.name("upgradeAt")
        nullableIntAdapter.toJson(writer, value_.upgradeAt)
        writer.endObject()
    }
}
