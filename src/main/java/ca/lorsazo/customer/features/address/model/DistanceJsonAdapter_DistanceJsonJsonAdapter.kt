/*
 * Reads and writes DistanceJson as a JSON object with the keys "value" and "unit". Reading walks
 * the object once and matches each key by its index in options. It hands the value to the double
 * or string adapter and skips unknown keys. A null or absent field throws. Writing emits both keys
 * in a fixed order and rejects a null object.
 */
package ca.lorsazo.customer.features.address.model

import ca.lorsazo.customer.features.address.model.DistanceJsonAdapter.DistanceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DistanceJsonAdapter_DistanceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DistanceJson>() {
    private val options: JsonReader.Options

    private val doubleAdapter: JsonAdapter<Double>

    private val stringAdapter: JsonAdapter<String>

    init {
        // The key order sets the indexes selectName returns, 0 for "value" and 1 for "unit", which
        // the branches in fromJson rely on.
        val options = JsonReader.Options.of("value", "unit")
        this.options = options

        val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "value")
        this.doubleAdapter = doubleAdapter

        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "unit")
        this.stringAdapter = stringAdapter
    }

    override public fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter").append('(').append("DistanceJsonAdapter.DistanceJson").append(')')
    }

    override public fun fromJson(reader: JsonReader): DistanceJson {
        var value_: Double? = null

        var unit: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any key not in options, and the last branch handles that
            // case.
            when (reader.selectName(this.options)) {
                0 -> value_ = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                        reader)

                1 -> unit = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next hasNext and selectName would
                    // read it as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null field already threw inside the loop, so a null here means the key never appeared;
        // for example {"value": 2.5} alone fails on unit.
        return DistanceJson(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    override public fun toJson(writer: JsonWriter, value_: DistanceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.doubleAdapter.toJson(writer, value_.value)
        writer.name("unit")
        this.stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
