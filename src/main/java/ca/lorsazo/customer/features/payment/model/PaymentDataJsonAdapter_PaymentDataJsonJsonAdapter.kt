/*
 * Reads and writes the JSON object for PaymentDataJsonAdapter.PaymentDataJson using Moshi's
 * streaming reader and writer. fromJson collects apiVersion, apiVersionMinor and paymentMethodData
 * into nullable locals as their names turn up, in any order. It builds the object only after
 * endObject. Both version numbers share one Int adapter, and paymentMethodData goes to whatever
 * adapter the Moshi instance returns for PaymentMethodData. toJson writes the three names in a
 * fixed order.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PaymentDataJsonAdapter_PaymentDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDataJsonAdapter.PaymentDataJson>() {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches match, so "apiVersionMinor" is 1. Reordering this list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiVersion", "apiVersionMinor", "paymentMethodData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "apiVersion")

    private val paymentMethodDataAdapter: JsonAdapter<PaymentMethodData> = moshi.adapter(PaymentMethodData::class.java, emptySet(), "paymentMethodData")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentDataJsonAdapter.PaymentDataJson {
        var apiVersion: Int? = null
        var apiVersionMinor: Int? = null
        var paymentMethodData: PaymentMethodData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1, and that name and its value are skipped, so extra
            // keys are ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, while an absent key is only caught
                    // after the loop.
                    apiVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion", "apiVersion", reader)

                }
                1 -> {
                    apiVersionMinor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersionMinor", "apiVersionMinor", reader)

                }
                2 -> {
                    paymentMethodData = paymentMethodDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodData", "paymentMethodData", reader)

                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. Any absent key throws here, checked in the order
        // apiVersion, apiVersionMinor, paymentMethodData.
        return PaymentDataJsonAdapter.PaymentDataJson(
            apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "apiVersion", reader),
            apiVersionMinor = apiVersionMinor ?: throw Util.missingProperty("apiVersionMinor", "apiVersionMinor", reader),
            paymentMethodData = paymentMethodData ?: throw Util.missingProperty("paymentMethodData", "paymentMethodData", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PaymentDataJsonAdapter.PaymentDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiVersion")
        intAdapter.toJson(writer, value_.apiVersion)
        writer.name("apiVersionMinor")
        intAdapter.toJson(writer, value_.apiVersionMinor)
        writer.name("paymentMethodData")
        paymentMethodDataAdapter.toJson(writer, value_.paymentMethodData)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("PaymentDataJsonAdapter.PaymentDataJson").append(')')
    }
}
