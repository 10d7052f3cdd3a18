/*
 * Converts OrderIssueItem to and from JSON objects whose keys match its property names. fromJson
 * collects each recognised key into a local variable and skips unknown keys, building the item
 * only after the object closes, so keys may arrive in any order and a repeated key keeps its last
 * value. toJson writes the six properties in a fixed order through the same delegates. The three
 * delegate adapters are fetched from the Moshi instance once, at construction.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderIssueItemJsonAdapter constructor(moshi: Moshi) : JsonAdapter<OrderIssueItem>() {
    /**
     * Name order here fixes the indexes that selectName returns and that the when branches in
     * fromJson match on, so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "quantity", "optionGroup", "optionItem", "type", "notes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lineItemId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "optionGroup")
    override fun toString(): String = "GeneratedJsonAdapter(OrderIssueItem)"
    override fun fromJson(reader: JsonReader): OrderIssueItem {
        var lineItemId: String? = null
        var quantity: Int? = null
        var optionGroup: String? = null
        var optionItem: String? = null
        var type: String? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // lineItemId

                    lineItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItemId",
                        "lineItemId", reader)
                }
                1 -> {
                    // quantity

                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                }
                2 -> {
                    // optionGroup

                    optionGroup = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // optionItem

                    optionItem = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // type

                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                5 -> {
                    // notes

                    notes = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a key not in options; its name and its whole
                    // value, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was never present in the object; optionGroup,
        // optionItem and notes simply stay null when absent.
        return OrderIssueItem(lineItemId ?: throw Util.missingProperty("lineItemId", "lineItemId",
            reader), quantity ?: throw Util.missingProperty("quantity", "quantity", reader), optionGroup, optionItem,
            type ?: throw Util.missingProperty("type", "type", reader), notes)
    }

    /**
     * Null is rejected outright rather than written as JSON null; callers that need null output
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OrderIssueItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineItemId")
        stringAdapter.toJson(writer, value_.lineItemId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("optionGroup")
        nullableStringAdapter.toJson(writer, value_.optionGroup)
        writer.name("optionItem")
        nullableStringAdapter.toJson(writer, value_.optionItem)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.endObject()
    }
}
