/*
 * Reads and writes the authentication response JSON through Moshi's streaming API, following the
 * generated-adapter contract. fromJson walks the object once, matches each key against a prebuilt
 * options table and hands the value to an adapter obtained from the Moshi instance at
 * construction. toJson writes both fields in a fixed order. Both fields are required, so a JSON
 * null or a missing key ends parsing with a JsonDataException built by Moshi's Util helpers.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CourierChatAuthenticationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourierChatAuthenticationResponse>() {
    /**
     * selectName returns the position in this list, so 0 means token and 1 means expiresAt below;
     * reordering it changes that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiresAt")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CourierChatAuthenticationResponse)"
    }

    override fun fromJson(reader: JsonReader): CourierChatAuthenticationResponse {
        var token: String? = null
        var expiresAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is not rejected; its later value overwrites the earlier one.
                0 -> token =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader,
                    )
                1 -> expiresAt =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiresAt",
                        "expiresAt",
                        reader,
                    )
                -1 -> {
                    // Unknown keys come back as -1 and are skipped together with their values, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required-field checks run only after the whole object is consumed, so a missing key is
        // reported once the reader sits past the object's end.
        return CourierChatAuthenticationResponse(
            token ?: throw Util.missingProperty("token", "token", reader),
            expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CourierChatAuthenticationResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)

        writer.endObject()
    }
}
