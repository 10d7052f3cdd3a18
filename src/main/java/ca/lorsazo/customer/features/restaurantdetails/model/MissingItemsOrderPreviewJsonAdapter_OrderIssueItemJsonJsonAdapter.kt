/*
 * Converts OrderIssueItemJson to and from a JSON object with Moshi, in the same way as the preview
 * adapter. It reads seven names, skips unknown ones and writes all seven in a fixed order.
 * lineItemId, quantity and type must be present and non-null. total, optionGroup, optionItem and
 * notes may be absent or null.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissingItemsOrderPreviewJsonAdapter_OrderIssueItemJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderIssueItemJson>() {
    /**
     * The index of each name is the branch number used in fromJson, so this order must match the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lineItemId", "total", "quantity", "type", "optionGroup", "optionItem", "notes"
    )
    /**
     * One adapter serves both lineItemId and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lineItemId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")
    /**
     * quantity uses the primitive Int type, unlike total, so it has no null form in the result and
     * must appear in the JSON.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * One adapter serves optionGroup, optionItem and notes; a JSON null and an absent name both
     * give null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "optionGroup")

    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson").append(')')
    }

    /**
     * Locals start as null to mark "not seen", and a duplicate name keeps the last value. Example:
     * {"lineItemId":"x","quantity":2,"type":"t","extra":1} skips extra and returns total,
     * optionGroup, optionItem and notes as null. Dropping quantity from that input makes
     * missingProperty throw after endObject.
     */
    override fun fromJson(reader: JsonReader): OrderIssueItemJson {
        var lineItemId: String? = null
        var total: Int? = null
        var quantity: Int? = null
        var type: String? = null
        var optionGroup: String? = null
        var optionItem: String? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader aligned on the next name even when
                    // the unknown value is an object or array.
                    reader.skipValue()
                }
                0 -> lineItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItemId", "lineItemId", reader)
                1 -> total = nullableIntAdapter.fromJson(reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> optionGroup = nullableStringAdapter.fromJson(reader)
                5 -> optionItem = nullableStringAdapter.fromJson(reader)
                6 -> notes = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderIssueItemJson(
            lineItemId = lineItemId ?: throw Util.missingProperty("lineItemId", "lineItemId", reader),
            total = total,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            optionGroup = optionGroup,
            optionItem = optionItem,
            notes = notes
        )
    }

    /**
     * Nulls are written through the nullable delegates, so whether they show up as JSON null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderIssueItemJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineItemId")
        stringAdapter.toJson(writer, value_.lineItemId)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("optionGroup")
        nullableStringAdapter.toJson(writer, value_.optionGroup)
        writer.name("optionItem")
        nullableStringAdapter.toJson(writer, value_.optionItem)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.endObject()
    }
}
