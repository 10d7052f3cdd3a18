/*
 * Converts PointsDelta between JSON and Kotlin through Moshi. fromJson loops over the object's
 * keys and looks up each one in a two-entry options table. It hands the value to an Int or Boolean
 * adapter and keeps the result in a nullable local. The data class is built only after endObject,
 * so both keys must appear, in any order. toJson writes value and then isConfirmed.
 */
package ca.lorsazo.customer.features.address.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "ArrayInDataClass")
class PointsDeltaJsonAdapter(moshi: Moshi) : JsonAdapter<PointsDelta>() {
    /**
     * The indices selectName returns follow this order: 0 for value, 1 for isConfirmed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value",
        "isConfirmed")

    /**
     * The adapters look up boxed Int and Boolean types, so a JSON null comes back as null and is
     * checked by the caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
        "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(), "isConfirmed")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PointsDelta").append(')') }

    override fun fromJson(reader: JsonReader): PointsDelta {
        reader.beginObject()
        var value__: Int? = null
        var isConfirmed: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name both the local value__ and the JSON key value; for example,
                    // {"value": null} throws here.
                    value__ = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    isConfirmed = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isConfirmed", "isConfirmed", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key other than the two known ones is skipped together with its whole
                    // value, including nested objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws, so {"value": 3} alone fails on isConfirmed; a repeated key keeps
        // the value read last.
        return PointsDelta(
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            isConfirmed = isConfirmed ?: throw Util.missingProperty("isConfirmed",
                "isConfirmed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointsDelta?) {
        if (value_ == null) {
            // A null PointsDelta cannot be written directly; nullSafe() is needed to emit a JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("isConfirmed")
        booleanAdapter.toJson(writer, value_.isConfirmed)
        writer.endObject()
    }
}
