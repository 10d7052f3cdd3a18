/*
 * Decodes SkipPayEmployeeBodyResponse by handing activationStatus to the adapter that Moshi
 * resolves for SkipPayEmployeeStatusResponse. Unknown keys are skipped, and an explicit null or an
 * absent key throws. toJson writes only activationStatus.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkipPayEmployeeBodyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkipPayEmployeeBodyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("activationStatus")
    /**
     * Resolved once at construction, so the status adapter in use is whatever this Moshi instance
     * provides for the type.
     */
    private val skipPayEmployeeStatusResponseAdapter: JsonAdapter<SkipPayEmployeeStatusResponse> =
        moshi.adapter(SkipPayEmployeeStatusResponse::class.java, emptySet(), "activationStatus")

    /**
     * 49 is the exact length of the result.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SkipPayEmployeeBodyResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SkipPayEmployeeBodyResponse {
        var activationStatusValue: SkipPayEmployeeStatusResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The decoded status must be non-null; a JSON null throws unexpectedNull here.
                0 -> activationStatusValue =
                    skipPayEmployeeStatusResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "activationStatus",
                            "activationStatus",
                            reader
                        )

                -1 -> {
                    // For an unknown key, the name and value are both skipped so the reader stays
                    // aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws missingProperty when activationStatus never appeared, as with {}.
        return SkipPayEmployeeBodyResponse(
            activationStatusValue ?: throw Util.missingProperty(
                "activationStatus",
                "activationStatus",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SkipPayEmployeeBodyResponse?
    ) {
        // Null input throws; use nullSafe for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activationStatus")
        skipPayEmployeeStatusResponseAdapter.toJson(writer, value_.activationStatus)
        writer.endObject()
    }
}
