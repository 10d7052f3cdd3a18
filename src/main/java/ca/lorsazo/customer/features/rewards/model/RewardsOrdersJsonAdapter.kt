/*
 * Converts RewardsOrders to and from a JSON object with "placed" and "upgradeAt". placed is
 * required and non-null. upgradeAt is nullable, so its absence or a JSON null both leave it null
 * without error. Unknown keys are skipped.
 */
package ca.lorsazo.customer.features.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsOrdersJsonAdapter(moshi: Moshi): JsonAdapter<RewardsOrders>() {
    private val options = JsonReader.Options.of("placed", "upgradeAt")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, setOf(), "placed")
    /**
     * The boxed Integer type lets this adapter return null for a JSON null, instead of failing the
     * way the primitive adapter does.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(), "upgradeAt")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RewardsOrders").append(')')
    }

    override fun fromJson(reader: JsonReader): RewardsOrders {
        var placed: Int? = null
        var upgradeAt: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // placed must be a non-null number; a JSON null throws here.
                0 -> placed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placed",
                    "placed", reader)
                // No null check here, so {"placed":3,"upgradeAt":null} gives upgradeAt = null.
                1 -> upgradeAt = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only placed is required; if upgradeAt is missing, it keeps the initial null.
        return RewardsOrders(
            placed = placed ?: throw Util.missingProperty("placed", "placed", reader),
            upgradeAt = upgradeAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsOrders?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placed")
        intAdapter.toJson(writer, value_.placed)
        writer.name("upgradeAt")
        // A null upgradeAt is passed to the nullable adapter, which writes it as a JSON null
        // value.
        nullableIntAdapter.toJson(writer, value_.upgradeAt)
        writer.endObject()
    }
}
