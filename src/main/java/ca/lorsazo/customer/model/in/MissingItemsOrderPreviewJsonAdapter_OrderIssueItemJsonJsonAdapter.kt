/*
 * Converts one OrderIssueItemJson to and from a JSON object with seven keys, using Moshi. The
 * value adapters are built once from the Moshi instance and shared by both directions. fromJson
 * reads keys in any order, maps each to a slot by its index in options, and skips unknown keys. It
 * checks the required fields only after the whole object is read. toJson writes the keys back in a
 * fixed order.
 */
package ca.lorsazo.customer.model.`in`

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class MissingItemsOrderPreviewJsonAdapter_OrderIssueItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on those positions, so the list and the branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "total",
            "quantity", "type", "optionGroup", "optionItem", "notes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "lineItemId")

    /**
     * The boxed Integer type lets a JSON null for total come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "optionGroup")

    override fun fromJson(reader: JsonReader): MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson {
        // Every slot starts as null so that a missing key can be detected after the loop. If a key
        // appears twice, the later value overwrites the earlier one.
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
                // An explicit JSON null for a required field is rejected here, at once. A key that
                // is missing entirely is caught only when the object is built below.
                0 -> lineItemId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lineItemId' was null at ${reader.path}")
                // A JSON null and a missing total both leave this as null.
                1 -> total = nullableIntAdapter.fromJson(reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'quantity' was null at ${reader.path}")
                3 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                4 -> optionGroup = nullableStringAdapter.fromJson(reader)
                5 -> optionItem = nullableStringAdapter.fromJson(reader)
                6 -> notes = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is consumed whole, including any nested object or array,
                    // so the loop stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked after endObject, so a missing-property error reports the
        // reader's position after this object.
        return MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson(
                lineItemId = lineItemId ?: throw JsonDataException("Required property 'lineItemId' missing at ${reader.path}"),
                total = total,
                quantity = quantity ?: throw JsonDataException("Required property 'quantity' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                optionGroup = optionGroup,
                optionItem = optionItem,
                notes = notes
        )
    }

    override fun toJson(writer: JsonWriter, value: MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson?) {
        if (value == null) {
            // A bare null item cannot be written, so any field that holds nullable items must use
            // a nullSafe adapter.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional values are handed to their adapters. Whether they show up as JSON null or
        // are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lineItemId")
        stringAdapter.toJson(writer, value.lineItemId)

        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)

        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("optionGroup")
        nullableStringAdapter.toJson(writer, value.optionGroup)

        writer.name("optionItem")
        nullableStringAdapter.toJson(writer, value.optionItem)

        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)

        writer.endObject()
    }

    /**
     * This label identifies the adapter in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson)"
    }
}
