/*
 * Reads and writes TokenizationDataJson as a JSON object with two required string fields, "type"
 * and "token". fromJson gathers both values in whatever order they appear and skips unknown names.
 * It builds the object only after the closing brace is consumed. toJson always writes type before
 * token. One string adapter serves both fields.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.payment.model.TokenizationDataJsonAdapter.TokenizationDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenizationDataJsonAdapter_TokenizationDataJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TokenizationDataJson>() {
    /**
     * selectName returns 0 for "type", 1 for "token" and -1 otherwise, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TokenizationDataJsonAdapter.TokenizationDataJson)"
    }

    override fun fromJson(reader: JsonReader): TokenizationDataJson {
        var type: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                    )
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "token",
                            "token",
                            reader
                    )
                }
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays in step for
                    // the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name repeats, the later value wins. A missing field throws, so {"type":"card"}
        // fails on token.
        return TokenizationDataJson(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenizationDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
