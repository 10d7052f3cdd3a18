/*
 * Converts CourierChatErrorResponse to and from JSON objects with Moshi. Reading walks each key,
 * matches it against the two known names, hands the value to the enum or string adapter, and
 * builds the object only after the JSON object closes. Writing emits both keys in a fixed order.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class CourierChatErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourierChatErrorResponse>() {

    /**
     * Name order fixes the indexes selectName returns: 0 for error, 1 for message, -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

    private val courierChatErrorTypeResponseAdapter: JsonAdapter<CourierChatErrorTypeResponse> =
        moshi.adapter<CourierChatErrorTypeResponse>(CourierChatErrorTypeResponse::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CourierChatErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CourierChatErrorResponse? {
        var errorType: CourierChatErrorTypeResponse? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for error is rejected here, separately from the key
                    // being absent.
                    errorType = courierChatErrorTypeResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Covers the key never appearing, e.g. {"message":"x"} throws even though message was
        // read.
        if (errorType == null) {
            throw Util.missingProperty("error", "error", reader)
        }

        return CourierChatErrorResponse(errorType, message)
    }

    override fun toJson(writer: JsonWriter, value_: CourierChatErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("error")
        courierChatErrorTypeResponseAdapter.toJson(writer, value_.error)

        // A null message is handed to the string adapter rather than skipped.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
