/*
 * Converts between JSON objects and CuisineAdapter.CuisineJson with Moshi. The "name" key goes
 * through a string-to-string map adapter, "spotlight" and "enabled" share one Boolean adapter, and
 * "image_url" uses a nullable String adapter. fromJson reads keys in any order into nullable
 * locals and skips unknown keys. It builds the object only after the closing brace, throwing
 * JsonDataException for a required field that is missing or null. toJson writes all four keys in a
 * fixed order and rejects a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CuisineAdapter_CuisineJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CuisineAdapter.CuisineJson>() {
    /**
     * The position of each key here is the case number matched in fromJson, so reordering this
     * list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "spotlight", "enabled", "image_url")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(), "name")

    /**
     * One instance serves both "spotlight" and "enabled", because the two fields have the same
     * type and qualifiers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "spotlight")

    /**
     * image_url is the only field allowed to be absent or JSON null; either case leaves it null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "image_url")

    override fun fromJson(reader: JsonReader): CuisineAdapter.CuisineJson {
        var name: Map<String, String>? = null
        var spotlight: Boolean? = null
        var enabled: Boolean? = null
        var image_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    name = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.getPath()}")
                }
                1 -> {
                    spotlight = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'spotlight' was null at ${reader.getPath()}")
                }
                2 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'enabled' was null at ${reader.getPath()}")
                }
                // There is no null check here, so an explicit JSON null is accepted and stored.
                3 -> image_url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next hasNext or
                    // selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins. Missing required fields are detected only
        // here, after endObject, so the error path points past the object.
        return CuisineAdapter.CuisineJson(name ?: throw JsonDataException("Required property 'name' missing at ${reader.getPath()}"), spotlight ?: throw JsonDataException("Required property 'spotlight' missing at ${reader.getPath()}"), enabled ?: throw JsonDataException("Required property 'enabled' missing at ${reader.getPath()}"), image_url)
    }

    override fun toJson(writer: JsonWriter, value: CuisineAdapter.CuisineJson?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, value.name)
        writer.name("spotlight")
        booleanAdapter.toJson(writer, value.spotlight)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("image_url")
        // A null image_url goes to writer.nullValue(), so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.image_url)
        writer.endObject()
    }

    /**
     * The 39 is only an initial StringBuilder capacity; the text can grow past it.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CuisineAdapter.CuisineJson").append(')')
    }
}
