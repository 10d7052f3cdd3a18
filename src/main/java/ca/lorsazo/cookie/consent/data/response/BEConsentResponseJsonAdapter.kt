/*
 * Reads and writes BEConsentResponse as a JSON object with a single key, storeCookies, and hands
 * the value to Moshi's boolean adapter. fromJson walks every name in the object, keeps the
 * storeCookies value and skips all other keys. toJson writes that one field back under the same
 * key.
 */
package ca.lorsazo.cookie.consent.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BEConsentResponse], mapping the `storeCookies` JSON field to
 * [BEConsentResponse.askForConsent].
 */
internal class BEConsentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BEConsentResponse>() {
    /**
     * Index 0 of these options is storeCookies; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeCookies")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "askForConsent")

    override fun fromJson(reader: JsonReader): BEConsentResponse {
        var askForConsent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for storeCookies throws at once. If the key appears twice, the later
                // value overwrites the earlier one.
                0 -> askForConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "askForConsent",
                    "storeCookies",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, as in {}, the missing-property error is thrown only after the
        // object has been closed.
        return BEConsentResponse(
            askForConsent
                ?: throw Util.missingProperty(
                    "askForConsent",
                    "storeCookies", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: BEConsentResponse?) {
        // A null value is refused here; only an adapter wrapped with nullSafe() writes it as JSON
        // null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("storeCookies")
        booleanAdapter.toJson(writer, value.askForConsent)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${BEConsentResponse::class.java.getSimpleName()})"
}
