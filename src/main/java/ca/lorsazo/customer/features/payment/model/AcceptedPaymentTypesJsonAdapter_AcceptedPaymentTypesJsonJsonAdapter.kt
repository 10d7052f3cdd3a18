/*
 * Reads and writes AcceptedPaymentTypesJson as a JSON object with the keys cash, creditCard and
 * androidPay. Each value goes through Moshi's Boolean adapter. fromJson gathers the values into
 * nullable locals while scanning the object and builds the data class only after the object
 * closes. toJson writes the three keys in a fixed order.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptedPaymentTypesJsonAdapter_AcceptedPaymentTypesJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson>() {
    /**
     * selectName returns the index in this list, so 0, 1 and 2 below stand for cash, creditCard
     * and androidPay.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cash", "creditCard", "androidPay")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "cash")

    override fun toString(): String =
        "GeneratedJsonAdapter(AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson)"

    override fun fromJson(reader: JsonReader): AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson {
        var cash: Boolean? = null
        var creditCard: Boolean? = null
        var androidPay: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once. A repeated key overwrites the
                // earlier value.
                0 -> cash = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cash",
                        "cash", reader)
                1 -> creditCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditCard",
                        "creditCard", reader)
                2 -> androidPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidPay",
                        "androidPay", reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped together with their values, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and throws here. For example,
        // {"cash":true,"creditCard":false} fails on androidPay.
        return AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson(
        cash = cash ?: throw Util.missingProperty("cash", "cash", reader),
        creditCard = creditCard ?: throw Util.missingProperty("creditCard", "creditCard", reader),
        androidPay = androidPay ?: throw Util.missingProperty("androidPay", "androidPay", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cash")
        booleanAdapter.toJson(writer, value_.cash)
        writer.name("creditCard")
        booleanAdapter.toJson(writer, value_.creditCard)
        writer.name("androidPay")
        booleanAdapter.toJson(writer, value_.androidPay)
        writer.endObject()
    }
}
