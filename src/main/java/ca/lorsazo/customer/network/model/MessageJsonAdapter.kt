/*
 * Reads and writes Message as a JSON object with "error" and "message" string fields, using one
 * String adapter for both. fromJson walks the object's names, fills whichever field matches and
 * skips any others. It then builds a Message only if both fields were seen.
 */
package ca.lorsazo.customer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Name table for selectName: index 0 is "error" and index 1 is "message", so this order must
     * match the when branches.
     */
    private val options = JsonReader.Options.of("error", "message")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): Message {
        var error: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws instead of being stored, and a repeated key overwrites the
                // earlier value.
                0 -> error = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "error", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field throws, so {"error":"x"} fails on message.
        return Message(
            error = error ?: throw Util.missingProperty("error", "error", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Writes both fields in a fixed order and rejects a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }
}
