/*
 * Converts between JSON objects and OrderAsyncJson values with Moshi. fromJson matches each key
 * against a fixed name list by index, passes each value to the adapter for that field's type, and
 * builds the object once the object closes. toJson writes all five keys in a fixed order through
 * the same adapters. Only status is required: a JSON null or a missing status throws, while the
 * other four fields default to null.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderAsyncJsonAdapter_OrderAsyncJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderAsyncJsonAdapter.OrderAsyncJson>() {

    /**
     * The index of each name here must match the branches in fromJson (0 type, 1 status, 2
     * orderId, 3 isVBV, 4 form), so reordering this list would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "status", "orderId", "isVBV", "form")

    /**
     * One nullable String adapter serves both type and orderId; the last argument is only the
     * property name Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVBV")

    private val nullableD3SecureResponseJsonAdapter: JsonAdapter<OrderAsyncJsonAdapter.D3SecureResponseJson?> =
        moshi.adapter(
            OrderAsyncJsonAdapter.D3SecureResponseJson::class.java,
            emptySet(),
            "form"
        )

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("OrderAsyncJsonAdapter.OrderAsyncJson").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderAsyncJsonAdapter.OrderAsyncJson {
        var type: String? = null
        var status: String? = null
        var orderId: String? = null
        var isVBV: Boolean? = null
        var form: OrderAsyncJsonAdapter.D3SecureResponseJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a name not in options. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null for status fails at this point, and the exception carries the
                    // reader's current path.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                2 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    isVBV = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    form = nullableD3SecureResponseJsonAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared leave their locals null. Only status is checked here, so an
        // object without a status key throws missingProperty.
        return OrderAsyncJsonAdapter.OrderAsyncJson(
            type = type, status = status
                ?: throw Util.missingProperty("status", "status", reader), orderId = orderId,
            isVBV = isVBV, form = form
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderAsyncJsonAdapter.OrderAsyncJson?) {
        // A null top-level value is rejected here. Callers needing null support must use the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("isVBV")
        nullableBooleanAdapter.toJson(writer, value_.isVBV)
        writer.name("form")
        nullableD3SecureResponseJsonAdapter.toJson(writer, value_.form)
        writer.endObject()
    }
}
