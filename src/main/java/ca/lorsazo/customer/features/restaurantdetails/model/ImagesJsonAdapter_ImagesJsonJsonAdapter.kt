/*
 * Reads and writes ImagesJson key by key with Moshi's JsonReader and JsonWriter. fromJson matches
 * each key against the options table and reads every value through one shared nullable String
 * adapter. It builds ImagesJson only after the object closes, and toJson writes the three keys in
 * that same order.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImagesJsonAdapter_ImagesJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImagesJsonAdapter.ImagesJson>() {

    /**
     * selectName returns the index in this list, so the 0, 1 and 2 branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "menuSmallUrl",
            "menuMediumUrl",
            "menuLargeUrl")

    /**
     * One adapter serves all three fields because each is a String?; a JSON null or an absent key
     * leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java, emptySet(),
            "menuSmallUrl")

    override fun toString(): String = "GeneratedJsonAdapter(ImagesJsonAdapter.ImagesJson)"

    override fun fromJson(reader: JsonReader): ImagesJsonAdapter.ImagesJson {
        var menuSmallUrl: String? = null
        var menuMediumUrl: String? = null
        var menuLargeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped along with its value, so extra fields
            // never stop parsing.
            when (reader.selectName(options)) {
                0 -> menuSmallUrl = nullableStringAdapter.fromJson(reader)
                1 -> menuMediumUrl = nullableStringAdapter.fromJson(reader)
                2 -> menuLargeUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImagesJsonAdapter.ImagesJson(
                menuSmallUrl = menuSmallUrl,
                menuMediumUrl = menuMediumUrl,
                menuLargeUrl = menuLargeUrl
                )
    }

    override fun toJson(writer: JsonWriter, value: ImagesJsonAdapter.ImagesJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuSmallUrl")
        // A null URL is written as a JSON null under its key; the key is not left out.
        nullableStringAdapter.toJson(writer, value.menuSmallUrl)
        writer.name("menuMediumUrl")
        nullableStringAdapter.toJson(writer, value.menuMediumUrl)
        writer.name("menuLargeUrl")
        nullableStringAdapter.toJson(writer, value.menuLargeUrl)
        writer.endObject()
    }
}
