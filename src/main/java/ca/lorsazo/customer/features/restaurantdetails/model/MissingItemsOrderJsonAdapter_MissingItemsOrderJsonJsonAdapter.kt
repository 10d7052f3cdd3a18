/*
 * Reads and writes MissingItemsOrderJson as a JSON object with Moshi's streaming reader and
 * writer. At construction the Moshi instance supplies one adapter per value type, and every field
 * of that type shares it. fromJson matches each name to its index in the options table, keeps the
 * latest value in a local, and skips names it does not know. Only after the object closes does it
 * check that every required field appeared. toJson writes the eight names in a fixed order through
 * the same adapters.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderJsonAdapter.MissingItemsOrderJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissingItemsOrderJsonAdapter_MissingItemsOrderJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissingItemsOrderJson>() {

    /**
     * Each name's position here is its case number in fromJson's when, so reordering this list
     * without renumbering the cases would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId",
        "orderNumber", "restaurantShortName", "alcoholDelivery", "hasOrderIssue", "hasAdjustment",
        "centsTotal", "completionTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "orderNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "alcoholDelivery")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "centsTotal")

    /**
     * The boxed Long type is requested so this adapter's fromJson may return null, which
     * completionTime accepts without error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "completionTime")

    override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("MissingItemsOrderJsonAdapter.MissingItemsOrderJson").append(')') }

    /**
     * Every local starts as null, so after the loop null means the key never appeared, and an
     * absent required field then fails with missingProperty.
     */
    override fun fromJson(reader: JsonReader): MissingItemsOrderJson {
        var orderId: String? = null
        var orderNumber: Int? = null
        var restaurantShortName: String? = null
        var alcoholDelivery: Boolean? = null
        var hasOrderIssue: Boolean? = null
        var hasAdjustment: Boolean? = null
        var centsTotal: Long? = null
        var completionTime: Long? = null
        reader.beginObject()
        // If a name appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the matched name's position in options, or -1 if there is no
            // match; for example "centsTotal" gives 6.
            when (reader.selectName(options)) {
                // A null result for a required field throws unexpectedNull at once, without
                // waiting for the missing-field checks after the loop.
                0 -> orderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                1 -> orderNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNumber", "orderNumber",
                                reader)
                2 -> restaurantShortName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("restaurantShortName",
                                "restaurantShortName", reader)
                3 -> alcoholDelivery = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alcoholDelivery", "alcoholDelivery",
                                reader)
                4 -> hasOrderIssue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasOrderIssue", "hasOrderIssue",
                                reader)
                5 -> hasAdjustment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasAdjustment", "hasAdjustment",
                                reader)
                6 -> centsTotal = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("centsTotal", "centsTotal", reader)
                // completionTime has no null check, so both a JSON null and an absent key leave it
                // null.
                7 -> completionTime = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, otherwise the next selectName
                    // would land on the value instead of the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader stands just after this object.
        reader.endObject()
        // Arguments are checked in the order written, so a body missing both orderId and
        // centsTotal reports orderId.
        return MissingItemsOrderJson(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId",
                    reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber",
                    "orderNumber", reader),
            restaurantShortName = restaurantShortName ?: throw
                    Util.missingProperty("restaurantShortName", "restaurantShortName", reader),
            alcoholDelivery = alcoholDelivery ?: throw Util.missingProperty("alcoholDelivery",
                    "alcoholDelivery", reader),
            hasOrderIssue = hasOrderIssue ?: throw Util.missingProperty("hasOrderIssue",
                    "hasOrderIssue", reader),
            hasAdjustment = hasAdjustment ?: throw Util.missingProperty("hasAdjustment",
                    "hasAdjustment", reader),
            centsTotal = centsTotal ?: throw Util.missingProperty("centsTotal", "centsTotal",
                    reader),
            completionTime = completionTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissingItemsOrderJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value_.orderNumber)
        writer.name("restaurantShortName")
        stringAdapter.toJson(writer, value_.restaurantShortName)
        writer.name("alcoholDelivery")
        booleanAdapter.toJson(writer, value_.alcoholDelivery)
        writer.name("hasOrderIssue")
        booleanAdapter.toJson(writer, value_.hasOrderIssue)
        writer.name("hasAdjustment")
        booleanAdapter.toJson(writer, value_.hasAdjustment)
        writer.name("centsTotal")
        longAdapter.toJson(writer, value_.centsTotal)
        writer.name("completionTime")
        nullableLongAdapter.toJson(writer, value_.completionTime)
        writer.endObject()
    }
}
