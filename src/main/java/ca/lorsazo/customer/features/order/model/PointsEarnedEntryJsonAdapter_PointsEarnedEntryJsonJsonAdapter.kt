/*
 * Converts PointsEarnedEntryJson to and from a JSON object with the keys ordinal, delta and
 * description. fromJson reads the keys in any order into nullable locals and then builds the
 * object, while toJson always writes all three keys in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.PointsEarnedEntryJsonAdapter.PointsEarnedEntryJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsEarnedEntryJsonAdapter_PointsEarnedEntryJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointsEarnedEntryJson>() {
    /**
     * selectName returns the position of a key in this list (0 ordinal, 1 delta, 2 description) or
     * -1 for any other key, so this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ordinal", "delta", "description")

    /**
     * The same Int adapter reads and writes both ordinal and delta.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(),
            "ordinal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "description")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PointsEarnedEntryJsonAdapter.PointsEarnedEntryJson" +
            ')'

    override fun fromJson(reader: JsonReader): PointsEarnedEntryJson {
        // Each local stays null until its key is read; if a key repeats, the later value replaces
        // the earlier one.
        var ordinal: Int? = null
        var delta: Int? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of being treated as an absent key.
                    ordinal = intAdapter.fromJson(reader)
                              ?: throw Util.unexpectedNull("ordinal", "ordinal", reader)
                }

                1 -> {
                    delta = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delta", "delta", reader)
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                              "description", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared in the object leaves its local null, which throws
        // missingProperty.
        return PointsEarnedEntryJson(
                ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
                delta = delta ?: throw Util.missingProperty("delta", "delta", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointsEarnedEntryJson?) {
        // Callers must wrap this adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ordinal")
        intAdapter.toJson(writer, value_.ordinal)
        writer.name("delta")
        intAdapter.toJson(writer, value_.delta)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
