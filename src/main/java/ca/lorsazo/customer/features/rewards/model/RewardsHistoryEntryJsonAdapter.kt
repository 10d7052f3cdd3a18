/*
 * Converts a RewardsHistoryEntry to and from a JSON object with five keys, handing each field's
 * value to an adapter fetched from the Moshi instance at construction. That means the Moshi
 * instance must be able to supply adapters for Long, ChangeType, Option<String>, PointsDelta and
 * Option<Int>, or construction throws. Reading stores each recognised key in a nullable local and
 * skips unknown keys. It builds the entry only once the object is closed, and only if all five
 * keys were seen. Writing always emits all five keys in the same fixed order.
 */
package ca.lorsazo.customer.features.rewards.model

import arrow.core.Option
import ca.lorsazo.customer.features.address.model.PointsDelta
import ca.lorsazo.customer.features.payment.model.ChangeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RewardsHistoryEntryJsonAdapter(moshi: Moshi): JsonAdapter<RewardsHistoryEntry>() {
    /**
     * The position of each name here is the index that selectName returns, so changeTime is 0
     * through tier is 4. The branches in fromJson depend on this order, so a rename or reorder
     * must be made in both places.
     */
    private val options = JsonReader.Options.of("changeTime", "changeType", "description",
        "pointsDelta", "tier")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, setOf(), "changeTime")
    private val changeTypeAdapter = moshi.adapter<ChangeType>(ChangeType::class.java, setOf(), "changeType")
    /**
     * The parameterized type makes Moshi look up an adapter for Option of String rather than raw
     * Option.
     */
    private val optionOfStringAdapter = moshi.adapter<Option<String>>(Types.newParameterizedType(
        Option::class.java, String::class.java), setOf(), "description")
    private val pointsDeltaAdapter = moshi.adapter<PointsDelta>(PointsDelta::class.java, setOf(), "pointsDelta")
    /**
     * javaObjectType supplies java.lang.Integer, because a generic type argument cannot be the
     * primitive int.
     */
    private val optionOfIntAdapter = moshi.adapter<Option<Int>>(Types.newParameterizedType(
        Option::class.java, Int::class.javaObjectType), setOf(), "tier")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RewardsHistoryEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): RewardsHistoryEntry {
        // Null in these locals means "key not seen yet". If a key appears twice in the JSON, the
        // later value overwrites the earlier one.
        var changeTime: Long? = null
        var changeType: ChangeType? = null
        var description: Option<String>? = null
        var pointsDelta: PointsDelta? = null
        var tier: Option<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; that key's name and its whole
            // value, even a nested object, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a field adapter returns null, for example for an explicit JSON null,
                // unexpectedNull raises an exception that names the key and the reader's path.
                // This applies to the Option fields as well.
                0 -> changeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "changeTime", "changeTime", reader)
                1 -> changeType = changeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "changeType", "changeType", reader)
                2 -> description = optionOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                3 -> pointsDelta = pointsDeltaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pointsDelta", "pointsDelta", reader)
                4 -> tier = optionOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tier", "tier", reader)
            }
        }
        reader.endObject()
        // Any key still unseen fails here. For example, an object carrying the other four keys but
        // no tier throws missingProperty for tier.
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

    override fun toJson(writer: JsonWriter, value_: RewardsHistoryEntry?) {
        // This adapter does not accept null; writing a nullable value requires wrapping the
        // adapter with nullSafe().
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
