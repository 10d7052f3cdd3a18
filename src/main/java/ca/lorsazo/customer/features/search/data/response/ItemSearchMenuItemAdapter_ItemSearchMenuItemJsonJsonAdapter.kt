/*
 * Reads and writes ItemSearchMenuItemJson with Moshi's streaming API. fromJson walks the object's
 * keys and matches each against the options table by index. It hands each value to the adapter for
 * that field's type and skips unknown keys. itemId, itemName and centsPrice are required, while
 * the other three may be absent or null. toJson writes every field in a fixed order.
 */
package ca.lorsazo.customer.features.search.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ItemSearchMenuItemAdapter_ItemSearchMenuItemJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemSearchMenuItemAdapter.ItemSearchMenuItemJson>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this order; reordering entries would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId",
        "itemName",
        "itemDescription",
        "centsPrice",
        "mediumImageUrl",
        "available"
    )

    /**
     * Shared by itemId and itemName; fromJson rejects any null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "itemId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "itemDescription"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "centsPrice"
    )

    /**
     * The boxed Boolean type lets a JSON null read as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "available"
    )

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("ItemSearchMenuItemAdapter.ItemSearchMenuItemJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemSearchMenuItemAdapter.ItemSearchMenuItemJson {
        // Every field starts null, so a required field that is still null after the loop means its
        // key never appeared.
        var itemId: String? = null
        var itemName: String? = null
        var itemDescription: String? = null
        var centsPrice: Long? = null
        var mediumImageUrl: String? = null
        var available: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field throws unexpectedNull at once,
                    // naming the field.
                    itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemId", "itemId", reader)
                }
                1 -> {
                    itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemName", "itemName", reader)
                }
                2 -> {
                    itemDescription = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    centsPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "centsPrice", "centsPrice", reader)
                }
                4 -> {
                    mediumImageUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    available = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then its value must both be skipped so the reader lands on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw missingProperty here; e.g. {"itemId":"a","itemName":"b"}
        // fails on centsPrice, while absent optional keys simply stay null.
        return ItemSearchMenuItemAdapter.ItemSearchMenuItemJson(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            itemName = itemName ?: throw Util.missingProperty("itemName", "itemName", reader),
            itemDescription = itemDescription,
            centsPrice = centsPrice ?: throw Util.missingProperty("centsPrice", "centsPrice",
                reader),
            mediumImageUrl = mediumImageUrl,
            available = available
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemSearchMenuItemAdapter.ItemSearchMenuItemJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("itemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("itemDescription")
        // All six names are written; whether a null optional value appears as null or is dropped
        // depends on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.itemDescription)
        writer.name("centsPrice")
        longAdapter.toJson(writer, value_.centsPrice)
        writer.name("mediumImageUrl")
        nullableStringAdapter.toJson(writer, value_.mediumImageUrl)
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.available)
        writer.endObject()
    }
}
