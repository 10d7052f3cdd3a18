/*
 * Reads and writes a CartMessageJsonAdapter.CartMessageJson as a JSON object with the keys type,
 * text and content, using Moshi delegate adapters. fromJson matches each key by its index in a
 * fixed table and skips keys it does not know. It builds the object only after the closing brace,
 * requiring type and content to be present and non-null, while text may be null or absent. toJson
 * writes all three names in a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartMessageJsonAdapter_CartMessageJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<CartMessageJsonAdapter.CartMessageJson>() {
    /**
     * Each name's position here is the branch number that selectName yields in fromJson's when
     * block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "content")
    /**
     * This single non-null string adapter serves both type and content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): CartMessageJsonAdapter.CartMessageJson {
        var type: String? = null
        var text: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}")
                1 -> text = nullableStringAdapter.fromJson(reader)
                // Because content shares stringAdapter with type, a null content fails here in the
                // same way a null type does.
                2 -> content = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'content' was null at ${reader.path}")
                -1 -> {
                    // Names outside options have their name and value skipped, so extra keys do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here; for example, {"type":"x"} gets through the loop and
        // then fails because content is missing.
        return CartMessageJsonAdapter.CartMessageJson(
                type = type ?: throw JsonDataException(
                        "Required property 'type' missing at ${reader.path}"),
                text = text,
                content = content ?: throw JsonDataException(
                        "Required property 'content' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CartMessageJsonAdapter.CartMessageJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("text")
        // Null text goes through the nullable adapter; whether it appears in the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartMessageJsonAdapter.CartMessageJson)"
}
