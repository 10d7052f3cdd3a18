/*
 * Reads and writes the inner {"message": ...} object of the SkipPay error body. fromJson keeps the
 * last "message" value it meets, skips every other name with its value, and leaves message null
 * when the name is absent; toJson always writes the one field.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SkipPayErrorResponseDTO_MessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkipPayErrorResponseDTO.Message>() {

    /**
     * Only "message" is known here, at index 0; selectName gives -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SkipPayErrorResponseDTO.Message")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SkipPayErrorResponseDTO.Message {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SkipPayErrorResponseDTO.Message(message = message)
    }

    override fun toJson(writer: JsonWriter, value_: SkipPayErrorResponseDTO.Message?) {
        if (value_ == null) {
            // A null Message is refused here, while a null string inside a present Message is
            // passed on to nullableStringAdapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
