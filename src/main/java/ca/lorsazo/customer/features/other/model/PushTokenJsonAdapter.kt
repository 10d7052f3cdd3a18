/*
 * Reads and writes PushToken as a JSON object with "token" and "type" string fields. fromJson
 * walks the object, matching each key by its index in options, and builds the token only after
 * endObject. toJson writes both fields in a fixed order.
 */
package ca.lorsazo.customer.features.other.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushToken>() {
    /**
     * The index order here (token 0, type 1) must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "token",
        "type"
    )
  
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "token"
    )
  
    override fun toString(): String = "GeneratedJsonAdapter(PushToken)"
  
    override fun fromJson(reader: JsonReader): PushToken {
        var token: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                else -> {
                    // Unknown keys such as "extra" are skipped along with their value, so they
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing token throws, but a missing type becomes "ANDROID"; a null read for either
        // field has already thrown above.
        return PushToken(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                type = type ?: "ANDROID"
        )
    }
  
    override fun toJson(writer: JsonWriter, value_: PushToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
