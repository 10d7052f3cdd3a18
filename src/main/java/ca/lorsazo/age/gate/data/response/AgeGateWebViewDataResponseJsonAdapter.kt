/*
 * Reads and writes AgeGateWebViewDataResponse as a JSON object with url and dismissible keys,
 * handing each value to Moshi's String and Boolean adapters. fromJson accepts the two keys in any
 * order and skips unknown keys. It throws when either value is JSON null or absent. toJson always
 * writes both keys and rejects a null value.
 */
package ca.lorsazo.age.gate.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgeGateWebViewDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgeGateWebViewDataResponse>() {
    /**
     * The index order here must match the 0 and 1 branches in fromJson: url is 0 and dismissible
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "dismissible")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "dismissible")

    override fun toString(): String = "GeneratedJsonAdapter(AgeGateWebViewDataResponse)"

    override fun fromJson(reader: JsonReader): AgeGateWebViewDataResponse {
        var url: String? = null
        var dismissible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url throws at once instead of leaving url unset for the
                // missing-property check.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> dismissible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissible", "dismissible", reader)
                -1 -> {
                    // selectName returns -1 for an unknown key, so both the name and its value are
                    // skipped and later keys still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins. A key that never appeared throws missingProperty
        // here, after the whole object has been consumed.
        return AgeGateWebViewDataResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            dismissible = dismissible ?: throw Util.missingProperty("dismissible", "dismissible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgeGateWebViewDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("dismissible")
        booleanAdapter.toJson(writer, value_.dismissible)
        writer.endObject()
    }
}
