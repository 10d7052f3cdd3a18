/*
 * Reads and writes MissingItemsSubmissionRequestJson with Moshi's streaming reader and writer. The
 * constructor looks up one adapter per value type, and every call reuses them. fromJson stores
 * each property in a nullable local as its name appears, in any order, and checks the required
 * ones only after the object closes. toJson hands all seven properties to their adapters in a
 * fixed order.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.order.model.OrderIssueItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MissingItemsSubmissionRequestJsonAdapter_MissingItemsSubmissionRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsSubmissionRequestJsonAdapter.MissingItemsSubmissionRequestJson>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so this order must
     * match the when branches; for example, "type" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adjustmentId", "customerId", "orderId",
        "type", "lineItems", "notes", "locale")

    /**
     * Shared by adjustmentId, customerId, notes and locale; the last argument is the property name
     * Moshi reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "adjustmentId")

    /**
     * Used for orderId and type; their call sites reject null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * Built from a parameterized type so the list's element type, OrderIssueItem, is known at
     * runtime.
     */
    private val listOfOrderIssueItemAdapter: JsonAdapter<List<OrderIssueItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderIssueItem::class.java), emptySet(),
            "lineItems")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "MissingItemsSubmissionRequestJsonAdapter.MissingItemsSubmissionRequestJson" + ")"

    override fun fromJson(reader: JsonReader): MissingItemsSubmissionRequestJsonAdapter.MissingItemsSubmissionRequestJson {
        var adjustmentId: String? = null
        var customerId: String? = null
        var orderId: String? = null
        var type: String? = null
        var lineItems: List<OrderIssueItem>? = null
        var notes: String? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, the last value read wins.
            when (reader.selectName(options)) {
                0 -> adjustmentId = nullableStringAdapter.fromJson(reader)
                1 -> customerId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required property fails here at once, while a key
                // that never appears is caught after the loop.
                2 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
                        reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> lineItems = listOfOrderIssueItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItems",
                    "lineItems", reader)
                5 -> notes = nullableStringAdapter.fromJson(reader)
                6 -> locale = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here was never present. The checks run in the order
        // orderId, type, lineItems, so {"orderId":"7","type":"x"} throws missingProperty for
        // lineItems.
        var result = orderId.let {
            if (it == null) {
                throw Util.missingProperty("orderId", "orderId", reader)
            } else {
                MissingItemsSubmissionRequestJsonAdapter.MissingItemsSubmissionRequestJson (adjustmentId, customerId, it,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader), notes, locale)
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter,
            value_: MissingItemsSubmissionRequestJsonAdapter.MissingItemsSubmissionRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in one fixed order, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("adjustmentId")
        nullableStringAdapter.toJson(writer, value_.adjustmentId)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("lineItems")
        listOfOrderIssueItemAdapter.toJson(writer, value_.lineItems)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}
