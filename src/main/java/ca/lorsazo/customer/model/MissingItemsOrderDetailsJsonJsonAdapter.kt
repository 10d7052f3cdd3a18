/*
 * Reads and writes MissingItemsOrderDetailsJson with Moshi. fromJson walks the object's keys and
 * picks the parser for each value by its index in the options table. It stores values in nullable
 * locals, then checks every required field once the object ends. completionTime is the only field
 * allowed to be absent or null. lineItems is parsed as a list whose elements go to whatever
 * adapter Moshi returns for MissingItemsOrderDetailsItemJson. toJson emits all six keys in the
 * same order as the options table.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson
import ca.lorsazo.customer.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused_parameter")
class MissingItemsOrderDetailsJsonAdapter_MissingItemsOrderDetailsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissingItemsOrderDetailsJson>() {
    /**
     * The index of each name here must match the numbered branches in fromJson; adding a key means
     * adding a branch with the next number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderId",
        "orderNumber",
        "restaurantShortName",
        "centsTotal",
        "completionTime",
        "lineItems"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "orderId"
    )
    /**
     * orderNumber and centsTotal share this adapter. Both are non-null Ints, so a JSON null or a
     * missing number fails rather than defaulting to 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "orderNumber"
    )
    /**
     * javaObjectType asks for the boxed Long, so the adapter can return null for completionTime
     * instead of requiring a number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "completionTime"
    )
    /**
     * The parameterized type keeps the element type, so each entry of lineItems is parsed as
     * MissingItemsOrderDetailsItemJson. A null list fails, but an empty array is accepted as an
     * empty list.
     */
    private val listOfMissingItemsOrderDetailsItemJsonAdapter:
            JsonAdapter<List<MissingItemsOrderDetailsItemJson>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            MissingItemsOrderDetailsItemJson::class.java
        ), emptySet(), "lineItems")

    override fun fromJson(reader: JsonReader): MissingItemsOrderDetailsJson {
        var orderId: String? = null
        var orderNumber: Int? = null
        var restaurantShortName: String? = null
        var centsTotal: Int? = null
        var completionTime: Long? = null
        var lineItems: List<MissingItemsOrderDetailsItemJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key when the JSON has fields this adapter does not know.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'orderId' was null at ${reader.path}"
                    )
                1 -> orderNumber = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'orderNumber' was null at ${reader.path}"
                    )
                2 -> restaurantShortName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'restaurantShortName' was null at ${reader.path}"
                    )
                3 -> centsTotal = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'centsTotal' was null at ${reader.path}"
                    )
                // completionTime has no null check. An absent key and "completionTime":null both
                // give null.
                4 -> completionTime = nullableLongAdapter.fromJson(reader)
                5 -> lineItems = listOfMissingItemsOrderDetailsItemJsonAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'lineItems' was null at ${reader.path}"
                    )
            }
        }
        // Missing-key checks happen only after endObject. For example, an object with orderId,
        // orderNumber, restaurantShortName and centsTotal but no lineItems parses fully and then
        // throws "Required property 'lineItems' missing".
        reader.endObject()
        return MissingItemsOrderDetailsJson(
            orderId = orderId
                ?: throw JsonDataException("Required property 'orderId' missing at ${reader.path}"),
            orderNumber = orderNumber
                ?: throw JsonDataException("Required property 'orderNumber' missing at ${reader.path}"),
            restaurantShortName = restaurantShortName
                ?: throw JsonDataException(
                    "Required property 'restaurantShortName' missing at ${reader.path}"
                ),
            centsTotal = centsTotal
                ?: throw JsonDataException("Required property 'centsTotal' missing at ${reader.path}"),
            completionTime = completionTime,
            lineItems = lineItems
                ?: throw JsonDataException("Required property 'lineItems' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: MissingItemsOrderDetailsJson?) {
        // A null top-level value is rejected, matching fromJson, which never returns null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value.orderNumber)
        writer.name("restaurantShortName")
        stringAdapter.toJson(writer, value.restaurantShortName)
        writer.name("centsTotal")
        intAdapter.toJson(writer, value.centsTotal)
        writer.name("completionTime")
        // completionTime is written even when null; the writer's serializeNulls setting decides
        // whether the key is kept or dropped.
        nullableLongAdapter.toJson(writer, value.completionTime)
        writer.name("lineItems")
        // Each element is serialized by the same element adapter used when reading.
        listOfMissingItemsOrderDetailsItemJsonAdapter.toJson(writer, value.lineItems)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsJson)"
}
