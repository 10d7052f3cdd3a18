/*
 * Reads and writes BinEligibilityApiResponse, whose only field, eligible, must appear in the JSON.
 * No default is assumed when it is missing.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BinEligibilityApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BinEligibilityApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eligible")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "eligible")

    override fun toString(): String = "GeneratedJsonAdapter(BinEligibilityApiResponse)"

    override fun fromJson(reader: JsonReader): BinEligibilityApiResponse {
        // Kept nullable so that a missing field can be told apart from false once the object has
        // been read.
        var eligible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eligible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eligible", "eligible", reader)
                -1 -> {
                    // Any other field is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If eligible never appeared, this throws with its name and the reader path instead of
        // treating the BIN as ineligible.
        return BinEligibilityApiResponse(
            eligible ?: throw Util.missingProperty("eligible", "eligible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BinEligibilityApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value_.eligible)
        writer.endObject()
    }
}
