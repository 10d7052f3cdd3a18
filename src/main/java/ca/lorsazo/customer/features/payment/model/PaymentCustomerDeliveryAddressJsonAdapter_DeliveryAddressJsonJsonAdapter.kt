/*
 * Reads and writes DeliveryAddressJson objects with Moshi, streaming the three string fields by
 * name. fromJson accepts the fields in any order and ignores unknown keys. It builds the object
 * only after endObject, once all three fields are present. toJson writes the fields in a fixed
 * order.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCustomerDeliveryAddressJsonAdapter_DeliveryAddressJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streetAddress1", "city", "postalCode")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "streetAddress1")

    override fun toString(): String = buildString(83) {
        append("GeneratedJsonAdapter(")
        append("PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson {
        reader.beginObject()
        var streetAddress1: String? = null
        var city: String? = null
        var postalCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull instead of being kept, because every
                // field of the model is non-null.
                0 -> streetAddress1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("streetAddress1", "streetAddress1", reader)
                1 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                -1 -> {
                    // Ignore fields that are not part of the model
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null and throws missingProperty. A
        // duplicate key keeps the last value read.
        return PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson(
            streetAddress1 = streetAddress1
                ?: throw Util.missingProperty("streetAddress1", "streetAddress1", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader)
        )
    }

    /**
     * Writes streetAddress1, city and postalCode in that order, and refuses a null value outright.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentCustomerDeliveryAddressJsonAdapter.DeliveryAddressJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetAddress1")
        stringAdapter.toJson(writer, value_.streetAddress1)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }
}
