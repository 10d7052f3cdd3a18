/*
 * Converts ActiveOrderSummary to and from a JSON object by hand, in the shape Moshi's generated
 * adapters use. Reading matches each key against a fixed list of names and fills one nullable
 * local per property. Only after the object closes does it build the summary, so absent required
 * fields are checked in one place. Writing emits every property under the same names in
 * constructor order. The per-type adapters are fetched from the supplied Moshi once, when this
 * adapter is built, and reused on every call.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActiveOrderSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveOrderSummary>() {
    /**
     * The position of each name is the index selectName returns, so the branches in fromJson
     * depend on this order: moving or inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderNumber",
        "centsTotal", "type", "orderStatus", "restaurantId", "restaurantShortName",
        "createdTime", "orderInformation", "isOrderTrackerComplete", "restaurantLogoUrl",
        "restaurantReview")

    /**
     * One non-null String adapter serves all six required string properties; the name passed only
     * labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "orderNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "centsTotal")

    private val orderInformationJsonAdapter: JsonAdapter<OrderSummaryJsonAdapter.OrderInformationJson>
        = moshi.adapter(OrderSummaryJsonAdapter.OrderInformationJson::class.java, emptySet(),
        "orderInformation")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isOrderTrackerComplete")

    /**
     * Shared by both optional strings, so a JSON null in either is accepted instead of raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "restaurantLogoUrl")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActiveOrderSummary").append(')')
    }

    /**
     * A key whose value is JSON null fails at once with unexpectedNull for any required property,
     * while a key that never appears fails after the loop with missingProperty. The two optional
     * strings end as null in both cases. If a key repeats, the last value wins, since each branch
     * just overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ActiveOrderSummary {
        var orderId: String? = null
        var orderNumber: Int? = null
        var centsTotal: Long? = null
        var type: String? = null
        var orderStatus: String? = null
        var restaurantId: String? = null
        var restaurantShortName: String? = null
        var createdTime: Long? = null
        var orderInformation: OrderSummaryJsonAdapter.OrderInformationJson? = null
        var isOrderTrackerComplete: Boolean? = null
        var restaurantLogoUrl: String? = null
        var restaurantReview: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key centsTotal yields 2 and is read as a Long. A key such as notes
            // matches nothing and yields -1, and both its name and its value are skipped so the
            // reader stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId", "orderId", reader)
                1 -> orderNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderNumber", "orderNumber", reader)
                2 -> centsTotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "centsTotal", "centsTotal", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                4 -> orderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderStatus", "orderStatus", reader)
                5 -> restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "restaurantId", "restaurantId", reader)
                6 -> restaurantShortName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("restaurantShortName", "restaurantShortName", reader)
                7 -> createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdTime", "createdTime", reader)
                8 -> orderInformation = orderInformationJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderInformation", "orderInformation", reader)
                9 -> isOrderTrackerComplete = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOrderTrackerComplete", "isOrderTrackerComplete", reader)
                10 -> restaurantLogoUrl = nullableStringAdapter.fromJson(reader)
                11 -> restaurantReview = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The summary is built only after endObject, so every key has been seen before any
        // required value is judged missing.
        reader.endObject()
        return ActiveOrderSummary(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
            centsTotal = centsTotal ?: throw Util.missingProperty("centsTotal", "centsTotal", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
            restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId", reader),
            restaurantShortName = restaurantShortName ?: throw Util.missingProperty("restaurantShortName", "restaurantShortName", reader),
            createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
            orderInformation = orderInformation ?: throw Util.missingProperty("orderInformation", "orderInformation", reader),
            isOrderTrackerComplete = isOrderTrackerComplete ?: throw Util.missingProperty("isOrderTrackerComplete", "isOrderTrackerComplete", reader),
            restaurantLogoUrl = restaurantLogoUrl,
            restaurantReview = restaurantReview
        )
    }

    /**
     * Rejects a null summary outright; writing a nullable value needs the nullSafe wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveOrderSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written as a name followed by its value; fromJson matches keys by name,
        // so it does not rely on this order.
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value_.orderNumber)
        writer.name("centsTotal")
        longAdapter.toJson(writer, value_.centsTotal)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("orderStatus")
        stringAdapter.toJson(writer, value_.orderStatus)
        writer.name("restaurantId")
        stringAdapter.toJson(writer, value_.restaurantId)
        writer.name("restaurantShortName")
        stringAdapter.toJson(writer, value_.restaurantShortName)
        writer.name("createdTime")
        longAdapter.toJson(writer, value_.createdTime)
        writer.name("orderInformation")
        orderInformationJsonAdapter.toJson(writer, value_.orderInformation)
        writer.name("isOrderTrackerComplete")
        booleanAdapter.toJson(writer, value_.isOrderTrackerComplete)
        // The two optional strings are written even when null; whether they then appear as null or
        // are dropped depends on the writer's serializeNulls setting.
        writer.name("restaurantLogoUrl")
        nullableStringAdapter.toJson(writer, value_.restaurantLogoUrl)
        writer.name("restaurantReview")
        nullableStringAdapter.toJson(writer, value_.restaurantReview)
        writer.endObject()
    }
}
