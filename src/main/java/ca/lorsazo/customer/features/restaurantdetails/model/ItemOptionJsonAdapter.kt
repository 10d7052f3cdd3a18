/*
 * Reads and writes ItemOption as a JSON object with the four keys priceEach, optionGroup,
 * optionItem and quantity. fromJson collects each known key into a nullable local and skips
 * unknown keys. It builds the object only after the closing brace, failing if any key was absent
 * or held null. toJson writes every property in a fixed order through the same two delegate
 * adapters, which are taken from the Moshi instance at construction.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemOption>() {
    /**
     * Key order fixes the indices that selectName returns, so the when branches 0 to 3 must follow
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceEach", "optionGroup",
        "optionItem", "quantity")

    /**
     * Shared by priceEach and quantity, just as stringAdapter is shared by both string properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "priceEach")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "optionGroup")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ItemOption").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemOption {
        // A key seen twice keeps its last value, and a key never seen leaves its local null.
        var priceEach: Int? = null
        var optionGroup: String? = null
        var optionItem: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // priceEach
                    priceEach = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceEach", "priceEach", reader)
                }
                1 -> {
                    // optionGroup
                    optionGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionGroup", "optionGroup", reader)
                }
                2 -> {
                    // optionItem
                    optionItem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionItem", "optionItem", reader)
                }
                3 -> {
                    // quantity
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader lands on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON lacking quantity still parses the other three keys, then throws
        // missingProperty here.
        return ItemOption(
            priceEach = priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader),
            optionGroup = optionGroup ?: throw Util.missingProperty("optionGroup", "optionGroup", reader),
            optionItem = optionItem ?: throw Util.missingProperty("optionItem", "optionItem", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceEach")
        intAdapter.toJson(writer, value_.priceEach)
        writer.name("optionGroup")
        stringAdapter.toJson(writer, value_.optionGroup)
        writer.name("optionItem")
        stringAdapter.toJson(writer, value_.optionItem)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
