/*
 * Streams FreeMenuItemJson to and from JSON. Reading matches each key against a fixed option
 * table, hands each value to a per-type adapter, and builds the object only after the closing
 * brace. Required fields fail on an explicit null or on absence, while imageUrl accepts both.
 * Writing emits the four keys in a fixed order.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreeMenuItemJsonAdapter_FreeMenuItemJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreeMenuItemJsonAdapter.FreeMenuItemJson>() {
    /**
     * The option indexes 0 to 3 follow this order and must stay in step with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subtotal",
        "imageUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "subtotal")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(FreeMenuItemJsonAdapter.FreeMenuItemJson)"

    override fun fromJson(reader: JsonReader): FreeMenuItemJsonAdapter.FreeMenuItemJson {
        var id: String? = null
        var name: String? = null
        var subtotal: Long? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for an unknown key. For
            // {"id":"a","extra":1}, the second key returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                              reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                              "name", reader)
                2 -> subtotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
                              "subtotal", reader)
                // There is no null check here, so an explicit null leaves imageUrl null, the same
                // as an absent key.
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a missing key fails once the whole object
        // has been read. A duplicated key keeps its last value.
        return FreeMenuItemJsonAdapter.FreeMenuItemJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: FreeMenuItemJsonAdapter.FreeMenuItemJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtotal")
        longAdapter.toJson(writer, value_.subtotal)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
