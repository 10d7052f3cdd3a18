/*
 * Reads and writes MissingItemsOrderJson by hand with Moshi's streaming reader and writer. Five
 * value adapters, fetched once from the Moshi instance at construction, convert the individual
 * fields. fromJson walks the object key by key, matching names against a prebuilt options table,
 * and afterwards checks that every required field was seen. toJson emits all eight fields in a
 * fixed order. completionTime is the only field allowed to be absent or null.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MissingItemsOrderJsonAdapter_MissingItemsOrderJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsOrderJsonAdapter.MissingItemsOrderJson>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered when
     * branches in fromJson depend on this exact order; reordering it would route values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderNumber",
        "restaurantShortName", "alcoholDelivery", "hasOrderIssue", "hasAdjustment", "centsTotal",
        "completionTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "orderNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "alcoholDelivery")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "centsTotal")

    /**
     * The boxed Long type lets this adapter yield null for a JSON null, unlike the primitive
     * longAdapter above.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "completionTime")

    override fun fromJson(reader: JsonReader): MissingItemsOrderJsonAdapter.MissingItemsOrderJson {
        // Each local stays null until its key is read, so after the loop a null means that key
        // never appeared.
        var orderId: String? = null
        var orderNumber: Int? = null
        var restaurantShortName: String? = null
        var alcoholDelivery: Boolean? = null
        var hasOrderIssue: Boolean? = null
        var hasAdjustment: Boolean? = null
        var centsTotal: Long? = null
        var completionTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'orderId' was null at ${reader.path}")
                1 -> orderNumber = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'orderNumber' was null at ${reader.path}")
                2 -> restaurantShortName = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'restaurantShortName' was null at ${reader.path}")
                3 -> alcoholDelivery = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'alcoholDelivery' was null at ${reader.path}")
                4 -> hasOrderIssue = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'hasOrderIssue' was null at ${reader.path}")
                5 -> hasAdjustment = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'hasAdjustment' was null at ${reader.path}")
                6 -> centsTotal = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'centsTotal' was null at ${reader.path}")
                // There is no null check here: completionTime may be JSON null or missing
                // entirely, and either way it stays null.
                7 -> completionTime = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader at the next name; otherwise the
                    // next selectName would land on this value instead of a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only after the whole object is consumed. For example,
        // {"orderId":"a"} fails naming orderNumber, the first missing field in constructor order.
        return MissingItemsOrderJsonAdapter.MissingItemsOrderJson(
                orderId = orderId ?: throw JsonDataException(
                "Required property 'orderId' missing at ${reader.path}"),
                orderNumber = orderNumber ?: throw JsonDataException(
                "Required property 'orderNumber' missing at ${reader.path}"),
                restaurantShortName = restaurantShortName ?: throw JsonDataException(
                "Required property 'restaurantShortName' missing at ${reader.path}"),
                alcoholDelivery = alcoholDelivery ?: throw JsonDataException(
                "Required property 'alcoholDelivery' missing at ${reader.path}"),
                hasOrderIssue = hasOrderIssue ?: throw JsonDataException(
                "Required property 'hasOrderIssue' missing at ${reader.path}"),
                hasAdjustment = hasAdjustment ?: throw JsonDataException(
                "Required property 'hasAdjustment' missing at ${reader.path}"),
                centsTotal = centsTotal ?: throw JsonDataException(
                "Required property 'centsTotal' missing at ${reader.path}"),
                completionTime = completionTime)
    }

    /**
     * Writes one JSON object with keys in declaration order, each through the same adapter
     * fromJson uses, so the output reads back through this adapter. A null value is rejected
     * rather than written.
     */
    override fun toJson(writer: JsonWriter, value: MissingItemsOrderJsonAdapter.MissingItemsOrderJson?) {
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
        writer.name("alcoholDelivery")
        booleanAdapter.toJson(writer, value.alcoholDelivery)
        writer.name("hasOrderIssue")
        booleanAdapter.toJson(writer, value.hasOrderIssue)
        writer.name("hasAdjustment")
        booleanAdapter.toJson(writer, value.hasAdjustment)
        writer.name("centsTotal")
        longAdapter.toJson(writer, value.centsTotal)
        writer.name("completionTime")
        // A null completionTime is handed to the writer as a null value; the name is not omitted
        // here.
        nullableLongAdapter.toJson(writer, value.completionTime)
        writer.endObject()
    }

    /**
     * The 58 given to buildString is only an initial capacity, and the builder grows to fit the
     * longer label.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("MissingItemsOrderJsonAdapter.MissingItemsOrderJson").append(')')
        }

}
