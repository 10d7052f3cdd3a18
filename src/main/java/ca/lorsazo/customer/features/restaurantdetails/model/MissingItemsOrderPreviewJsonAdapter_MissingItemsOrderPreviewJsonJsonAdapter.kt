/*
 * Converts MissingItemsOrderPreviewJson to and from a JSON object with Moshi. Four delegate
 * adapters are obtained from the Moshi instance once, at construction. fromJson walks the object's
 * names, matches each one against the options table and hands the value to the matching delegate.
 * toJson writes all six properties in a fixed order. adjustmentId, currency, lineItems and taxes
 * must be present and non-null, while total and subtotal may be absent or null.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreviewJsonAdapter.MissingItemsOrderPreviewJson
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreviewJsonAdapter.OrderIssueItemJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MissingItemsOrderPreviewJsonAdapter_MissingItemsOrderPreviewJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsOrderPreviewJson>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adjustmentId",
        "currency",
        "total",
        "subtotal",
        "lineItems",
        "taxes"
    )
    /**
     * One adapter serves both adjustmentId and currency.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "adjustmentId")
    /**
     * The boxed Int type (javaObjectType) lets this delegate yield null for a JSON null; total and
     * subtotal share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")
    private val listOfOrderIssueItemJsonAdapter: JsonAdapter<List<OrderIssueItemJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                OrderIssueItemJson::class.java
            ), emptySet<Annotation>(), "lineItems"
        )
    /**
     * Map values use the boxed Int type, so a tax entry may carry a null amount.
     */
    private val mapOfStringNullableIntAdapter: JsonAdapter<Map<String, Int?>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, Int::class.javaObjectType
            ), emptySet<Annotation>(), "taxes"
        )

    override fun toString(): String = buildString(86) {
        append("GeneratedJsonAdapter(").append("MissingItemsOrderPreviewJsonAdapter.MissingItemsOrderPreviewJson").append(')')
    }

    /**
     * Each local starts as null, meaning "not seen yet", and a repeated name overwrites the
     * earlier value. Required fields are checked twice: unexpectedNull fires on an explicit JSON
     * null, and missingProperty fires after endObject when the name never appeared. Example:
     * {"adjustmentId":"a","currency":"c","lineItems":[],"taxes":{}} yields total and subtotal both
     * null.
     */
    override fun fromJson(reader: JsonReader): MissingItemsOrderPreviewJson {
        var adjustmentId: String? = null
        var currency: String? = null
        var total: Int? = null
        var subtotal: Int? = null
        var lineItems: List<OrderIssueItemJson>? = null
        var taxes: Map<String, Int?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> adjustmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adjustmentId", "adjustmentId", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                // An explicit null and an absent total both end up as null, so the result cannot
                // tell them apart.
                2 -> total = nullableIntAdapter.fromJson(reader)
                3 -> subtotal = nullableIntAdapter.fromJson(reader)
                4 -> lineItems = listOfOrderIssueItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItems", "lineItems", reader)
                5 -> taxes = mapOfStringNullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxes", "taxes", reader)
            }
        }
        reader.endObject()
        return MissingItemsOrderPreviewJson(
            adjustmentId = adjustmentId ?: throw Util.missingProperty("adjustmentId", "adjustmentId", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            total = total,
            subtotal = subtotal,
            lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
            taxes = taxes ?: throw Util.missingProperty("taxes", "taxes", reader)
        )
    }

    /**
     * A null top-level value is rejected outright. Whether a null total or subtotal is written as
     * JSON null or dropped together with its name depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MissingItemsOrderPreviewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adjustmentId")
        stringAdapter.toJson(writer, value_.adjustmentId)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("subtotal")
        nullableIntAdapter.toJson(writer, value_.subtotal)
        writer.name("lineItems")
        listOfOrderIssueItemJsonAdapter.toJson(writer, value_.lineItems)
        writer.name("taxes")
        mapOfStringNullableIntAdapter.toJson(writer, value_.taxes)
        writer.endObject()
    }
}
