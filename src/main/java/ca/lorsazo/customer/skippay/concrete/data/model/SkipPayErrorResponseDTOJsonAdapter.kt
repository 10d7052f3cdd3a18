/*
 * Turns the SkipPay error body into SkipPayErrorResponseDTO and back. fromJson walks the object
 * one name at a time. It hands "error" to a nullable String adapter and "message" to the Message
 * adapter, then builds the DTO from what it read. A field the JSON leaves out stays null. toJson
 * writes "error" then "message", both on every call.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SkipPayErrorResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkipPayErrorResponseDTO>() {

    /**
     * selectName returns the index of a name in this list, so 0 is "error" and 1 is "message"; the
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")
    private val nullableMessageAdapter: JsonAdapter<SkipPayErrorResponseDTO.Message?> =
        moshi.adapter(SkipPayErrorResponseDTO.Message::class.java, emptySet(), "message")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SkipPayErrorResponseDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SkipPayErrorResponseDTO {
        var error: String? = null
        var message: SkipPayErrorResponseDTO.Message? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableMessageAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name, e.g. "code" in {"error":"x","code":7}, is skipped together
                    // with its whole value, so the reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SkipPayErrorResponseDTO(error = error, message = message)
    }

    override fun toJson(writer: JsonWriter, value_: SkipPayErrorResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
