/*
 * Converts a whole missing-items order between JSON and MissingItemsOrderDetailsJson, the
 * outermost of the three object shapes read here. The constructor gets the key table and value
 * adapters from Moshi once. The lineItems adapter is a List adapter that Moshi builds for
 * MissingItemsOrderDetailsItemJson elements, so each element goes through whatever adapter Moshi
 * holds for that type. fromJson accepts keys in any order and skips unknown ones. orderId,
 * orderNumber, restaurantShortName, centsTotal and lineItems are required and non-null, and
 * completionTime is the only field that may be null or absent.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsItemJson
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class MissingItemsOrderDetailsJsonAdapter_MissingItemsOrderDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MissingItemsOrderDetailsJson>() {
    /**
     * Indices 0 to 5 of this table are the branch numbers in fromJson; for example, "centsTotal"
     * selects branch 3.
     */
    private val options: Options

    private val stringAdapter: JsonAdapter<String>

    /**
     * Shared by orderNumber and centsTotal.
     */
    private val intAdapter: JsonAdapter<Int>

    private val nullableLongAdapter: JsonAdapter<Long?>

    private val listOfMissingItemsOrderDetailsItemJsonAdapter:
        JsonAdapter<List<MissingItemsOrderDetailsItemJson>>

    init {
        val options = Options.of(
            "orderId",
            "orderNumber",
            "restaurantShortName",
            "centsTotal",
            "completionTime",
            "lineItems"
        )
        this.options = options
        val emptySet = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(String::class.java, emptySet, "orderId")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "orderNumber")
        // The boxed Long type is requested so that a JSON null completionTime reads as null
        // instead of failing.
        this.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet, "completionTime")
        // Unlike the options list in the item adapter, this list is non-nullable, so a JSON null
        // lineItems throws in fromJson.
        this.listOfMissingItemsOrderDetailsItemJsonAdapter =
            moshi.adapter(
                newParameterizedType(
                    List::class.java,
                    MissingItemsOrderDetailsItemJson::class.java
                ),
                emptySet,
                "lineItems"
            )
    }

    /**
     * Writes all six keys in a fixed order; a null completionTime is passed to the writer, and its
     * serializeNulls setting decides whether the key appears.
     */
    public override fun toJson(writer: JsonWriter, value_: MissingItemsOrderDetailsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("orderId")
        this.stringAdapter.toJson(writer, value_.orderId)

        writer.name("orderNumber")
        this.intAdapter.toJson(writer, value_.orderNumber)

        writer.name("restaurantShortName")
        this.stringAdapter.toJson(writer, value_.restaurantShortName)

        writer.name("centsTotal")
        this.intAdapter.toJson(writer, value_.centsTotal)

        writer.name("completionTime")
        this.nullableLongAdapter.toJson(writer, value_.completionTime)

        writer.name("lineItems")
        this.listOfMissingItemsOrderDetailsItemJsonAdapter.toJson(writer, value_.lineItems)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(86)
        sb.append("GeneratedJsonAdapter(").append("MissingItemsOrderDetailsJsonAdapter.MissingItemsOrderDetailsJson")
            .append(')')
        val string = sb.toString()
        return string
    }

    /**
     * Example:
     * {"orderId":"o1","orderNumber":12,"restaurantShortName":"r","centsTotal":1599,"lineItems":[]}
     * yields completionTime null and an empty lineItems list; a repeated orderNumber keeps the
     * later value.
     */
    public override fun fromJson(reader: JsonReader): MissingItemsOrderDetailsJson {
        var orderId: String? = null
        var orderNumber: Int? = null
        var restaurantShortName: String? = null
        var centsTotal: Int? = null
        var completionTime: Long? = null
        var lineItems: List<MissingItemsOrderDetailsItemJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    orderId = this.stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw unexpectedNull("orderId", "orderId", reader)
                    }
                }

                1 -> {
                    orderNumber = this.intAdapter.fromJson(reader)
                    if (orderNumber == null) {
                        throw unexpectedNull("orderNumber", "orderNumber", reader)
                    }
                }

                2 -> {
                    restaurantShortName = this.stringAdapter.fromJson(reader)
                    if (restaurantShortName == null) {
                        throw unexpectedNull(
                            "restaurantShortName",
                            "restaurantShortName",
                            reader
                        )
                    }
                }

                3 -> {
                    centsTotal = this.intAdapter.fromJson(reader)
                    if (centsTotal == null) {
                        throw unexpectedNull("centsTotal", "centsTotal", reader)
                    }
                }

                4 -> {
                    completionTime = this.nullableLongAdapter.fromJson(reader)
                }

                5 -> {
                    lineItems =
                        this.listOfMissingItemsOrderDetailsItemJsonAdapter.fromJson(reader)
                    // An empty array passes; only a JSON null is rejected here.
                    if (lineItems == null) {
                        throw unexpectedNull("lineItems", "lineItems", reader)
                    }
                }

                -1 -> {
                    // Skipping the unknown name and its complete value keeps the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so they catch keys that never appeared; completionTime
        // is left out because it may be absent.
        if (orderId == null) {
            throw missingProperty("orderId", "orderId", reader)
        }
        if (orderNumber == null) {
            throw missingProperty("orderNumber", "orderNumber", reader)
        }
        if (restaurantShortName == null) {
            throw missingProperty("restaurantShortName", "restaurantShortName", reader)
        }
        if (centsTotal == null) {
            throw missingProperty("centsTotal", "centsTotal", reader)
        }
        if (lineItems == null) {
            throw missingProperty("lineItems", "lineItems", reader)
        }

        val instance = MissingItemsOrderDetailsJson(
            orderId!!,
            orderNumber!!,
            restaurantShortName!!,
            centsTotal!!,
            completionTime,
            lineItems!!
        )
        return instance
    }
}
