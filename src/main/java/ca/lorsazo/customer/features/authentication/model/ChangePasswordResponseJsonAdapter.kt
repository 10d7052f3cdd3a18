/*
 * Converts ChangePasswordResponse to and from a JSON object with a single newToken key. fromJson
 * keeps the value in a local variable while it scans the keys and skips any key it does not know.
 * It builds the object only after endObject, and fails if the key was absent or null. toJson
 * rejects a null object and always writes the key.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordResponse>() {
    /**
     * selectName returns 0 for newToken and -1 for any other name, and the when branches below
     * rely on those values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "newToken",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: ChangePasswordResponse?,
    ) {
        // A null object is rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newToken")
        stringAdapter.toJson(writer, value_.newToken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ChangePasswordResponse {
        var newToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, not later as a missing
                // property; if the key is repeated, the last value wins.
                0 -> { newToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newToken", "newToken", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChangePasswordResponse(
            newToken = newToken ?: throw Util.missingProperty("newToken", "newToken", reader),
        )
    }

    /**
     * The capacity of 44 is the exact length of the fixed description.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ChangePasswordResponse)") }
}
