/*
 * Reads and writes AdditionalInformationTextJson as a JSON object with a single required text
 * string. fromJson matches each name against options and keeps the last text value it sees. It
 * skips every other name and fails if text is absent or null. toJson writes the one field back
 * through the same string adapter.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AdditionalInformationTextAdapter.AdditionalInformationTextJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AdditionalInformationTextAdapter_AdditionalInformationTextJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalInformationTextJson>() {
    /**
     * selectName returns index 0 of this list when the next name is text, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): AdditionalInformationTextJson {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text throws here at once, without waiting for the end of the
                // object.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object closed without any text key, so parsing {} fails here.
        return AdditionalInformationTextJson(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalInformationTextJson?) {
        // Nullable values must be wrapped with nullSafe; this adapter only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    public override fun toString(): String = buildString(84) {
        append("GeneratedJsonAdapter(").append("AdditionalInformationTextAdapter.AdditionalInformationTextJson").append(')')
    }
}
