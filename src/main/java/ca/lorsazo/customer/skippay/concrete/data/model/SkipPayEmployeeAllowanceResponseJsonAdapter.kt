/*
 * Reads and writes SkipPayEmployeeAllowanceResponse JSON with one required key. fromJson loops
 * over the object's keys, keeps allowanceCents and skips the rest, then builds the response after
 * endObject.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkipPayEmployeeAllowanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkipPayEmployeeAllowanceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("allowanceCents")
    /**
     * Uses the primitive long type, so the field is read as a non-nullable number.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "allowanceCents")

    /**
     * 54 is the exact length of the result.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SkipPayEmployeeAllowanceResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SkipPayEmployeeAllowanceResponse {
        var allowanceCentsValue: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result fails immediately, and a repeated key overwrites the earlier
                // value.
                0 -> allowanceCentsValue =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowanceCents", "allowanceCents", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached after the object closes; a missing key throws, so {} gives missingProperty for
        // allowanceCents.
        return SkipPayEmployeeAllowanceResponse(
            allowanceCentsValue ?: throw Util.missingProperty(
                "allowanceCents",
                "allowanceCents",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SkipPayEmployeeAllowanceResponse?
    ) {
        // Rejects null; wrap with nullSafe for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowanceCents")
        longAdapter.toJson(writer, value_.allowanceCents)
        writer.endObject()
    }
}
