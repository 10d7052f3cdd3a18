/*
 * Converts a DistanceJson to and from a JSON object with a numeric "value" and a string "unit",
 * using Moshi. fromJson matches each name against a fixed options list and hands its value to a
 * Double or String adapter. It throws JsonDataException if either field is null or absent. toJson
 * writes "value" then "unit".
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DistanceJsonAdapter_DistanceJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<DistanceJsonAdapter.DistanceJson>() {
    /**
     * selectName returns the index in this list, so 0 is "value" and 1 is "unit"; the branches
     * below depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): DistanceJsonAdapter.DistanceJson {
        var value_: Double? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name seen twice keeps its last value, and names not in options yield -1 and are
            // skipped.
            when (reader.selectName(options)) {
                0 -> value_ = doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'value_' was null at " + reader.path)
                1 -> unit = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'unit' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have appeared, so {"value": 2.5} fails with a missing 'unit' error.
        return DistanceJsonAdapter.DistanceJson(
            value_ ?: throw JsonDataException("Required property 'value_' missing at " + reader.path),
            unit ?: throw JsonDataException("Required property 'unit' missing at " + reader.path),
        )
    }

    override fun toJson(writer: JsonWriter, value: DistanceJsonAdapter.DistanceJson?) {
        // Nulls are rejected here, so nullable values need the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DistanceJsonAdapter.DistanceJson)"
    }
}
