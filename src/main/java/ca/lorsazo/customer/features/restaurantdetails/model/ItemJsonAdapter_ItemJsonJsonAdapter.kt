/*
 * Parses and writes ItemJson, whose single name field is required and non-null. fromJson scans the
 * object's keys, keeps name when it appears and skips all other keys. Only after endObject does it
 * check that name was seen.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ItemJsonAdapter_ItemJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemJsonAdapter.ItemJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    public override fun toString(): String = "GeneratedJsonAdapter(ItemJsonAdapter.ItemJson)"

    public override fun fromJson(reader: JsonReader): ItemJsonAdapter.ItemJson {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for name fails at once, before the rest of the object
                    // is read.
                    name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If name is still null here, the key never appeared, as in {"price":3}, so this throws
        // missingProperty rather than unexpectedNull.
        return ItemJsonAdapter.ItemJson(
                name = name ?: throw Util.missingProperty("name", "name", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value: ItemJsonAdapter.ItemJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
