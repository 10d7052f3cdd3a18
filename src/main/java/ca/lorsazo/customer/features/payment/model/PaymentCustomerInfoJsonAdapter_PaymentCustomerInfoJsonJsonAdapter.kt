/*
 * Reads and writes PaymentCustomerInfoJson as a JSON object with the keys customerName,
 * deliveryAddress, phoneNumber and email. Reading matches each key against a prebuilt options
 * table, keeps the last value seen for each key and skips unknown keys; it then requires all four
 * keys to be present and non-null. Writing emits the same four keys in a fixed order. The three
 * strings go through one shared String adapter, and the address goes through whatever adapter
 * Moshi supplies for PaymentCustomerDeliveryAddress. Both adapters are resolved once in the
 * constructor from the given Moshi instance.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCustomerInfoJsonAdapter_PaymentCustomerInfoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the 0 to 3
     * branches in fromJson. Reordering it would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerName",
            "deliveryAddress",
            "phoneNumber",
            "email")

    /**
     * One String adapter serves customerName, phoneNumber and email. The third argument is a
     * property name used in Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "customerName")

    /**
     * The address shape is set by whatever adapter Moshi returns for
     * PaymentCustomerDeliveryAddress, for both reading and writing.
     */
    private val paymentCustomerDeliveryAddressAdapter:
            JsonAdapter<PaymentCustomerDeliveryAddress> =
            moshi.adapter<PaymentCustomerDeliveryAddress>(PaymentCustomerDeliveryAddress::class.java,
            emptySet(), "deliveryAddress")

    /**
     * @return JSON Adapter Name
     */
    public override fun toString(): String {
        // Yields GeneratedJsonAdapter(PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson),
        // which identifies this adapter in logs and debugging output.
        val localVarResult: kotlin.String =
            ("GeneratedJsonAdapter" + "(" + "PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson"
                    + ")")
        return localVarResult
    }

    public override fun fromJson(reader: JsonReader): PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson {
        // Locals start as null, so a null after the loop means the key never appeared.
        var customerName: kotlin.String? = null
        var deliveryAddress: PaymentCustomerDeliveryAddress? = null
        var phoneNumber: kotlin.String? = null
        var email: kotlin.String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"email":"a","email":"b"} ends with
            // email b.
            when (reader.selectName(options)) {
                0 -> {
                    customerName = stringAdapter.fromJson(reader)
                    // A value the adapter returns as null is rejected here with
                    // Util.unexpectedNull. An absent key is handled separately and fails after the
                    // loop with Util.missingProperty.
                    if (customerName == null) {
                        throw Util.unexpectedNull(
                                "customerName",
                                "customerName",
                                reader
                        )
                    }
                }
                1 -> {
                    deliveryAddress = paymentCustomerDeliveryAddressAdapter.fromJson(reader)
                    if (deliveryAddress == null) {
                        throw Util.unexpectedNull(
                                "deliveryAddress",
                                "deliveryAddress",
                                reader
                        )
                    }
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull(
                                "phoneNumber",
                                "phoneNumber",
                                reader
                        )
                    }
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()

        // Each elvis throws Util.missingProperty for a key absent from the input. For example, an
        // object holding only customerName fails on deliveryAddress, the first missing key in
        // argument order.
        @Suppress("UNCHECKED_CAST")
        val localVarResult = PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson(
                customerName = customerName ?: throw Util.missingProperty(
                "customerName",
                "customerName",
                reader
            ),
            deliveryAddress = deliveryAddress ?: throw Util.missingProperty(
                "deliveryAddress",
                "deliveryAddress",
                reader
            ),
            phoneNumber = phoneNumber ?: throw Util.missingProperty(
                "phoneNumber",
                "phoneNumber",
                reader
            ),
            email = email ?: throw Util.missingProperty(
                "email",
                "email",
                reader
            )
        )
        return localVarResult
    }

    /**
     * @param writer writer to write the JSON to
     * @param value_ Java instance of the Kotlin data class
     */
    public override
      fun toJson(writer: JsonWriter, value_: PaymentCustomerInfoJsonAdapter.PaymentCustomerInfoJson?): Unit {
        // Fails before beginObject, so nothing is written for a null value.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        // Keys go out in this fixed order. fromJson does not depend on key order, since it matches
        // each name through options.
        writer.beginObject()
        writer.name("customerName")
        stringAdapter.toJson(writer, value_.customerName)
        writer.name("deliveryAddress")
        paymentCustomerDeliveryAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
