/*
 * Parses and writes a two-key MenuDisclaimerJson object, using one nullable string adapter from
 * Moshi for both fields. Reading leaves absent keys null and discards unknown ones. Writing always
 * emits title and then text, even when they are null.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuDisclaimerJsonAdapter_MenuDisclaimerJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuDisclaimerJsonAdapter.MenuDisclaimerJson>() {
    /**
     * Position 0 is title and position 1 is text, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): MenuDisclaimerJsonAdapter.MenuDisclaimerJson {
        var title: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With duplicate keys, the later value replaces the earlier one.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Because selectName returned -1, the name has not been consumed yet, and
                    // skipping both the name and its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuDisclaimerJsonAdapter.MenuDisclaimerJson(title = title, text = text)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MenuDisclaimerJsonAdapter.MenuDisclaimerJson?
    ) {
        // A null object is rejected rather than written, and the nullSafe wrapper is the way to
        // emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            nullableStringAdapter.toJson(
                writer,
                value_.title
            )
            writer.name("text")
            nullableStringAdapter.toJson(
                writer,
                value_.text
            )
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MenuDisclaimerJsonAdapter.MenuDisclaimerJson)"
    }
}
