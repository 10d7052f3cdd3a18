/*
 * Reads and writes BillingAddressJson as a JSON object with the string fields address and
 * postalCode. fromJson walks the object once, matching names against options and decoding values
 * with the shared string adapter, while toJson writes both fields in a fixed order. Both fields
 * must be present and non-null, or a JsonDataException is thrown.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

class BillingAddressJsonAdapter_BillingAddressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddressJsonAdapter.BillingAddressJson>() {
    /**
     * selectName returns the index of a matching name in this list (0 for address, 1 for
     * postalCode) or -1, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "postalCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): BillingAddressJsonAdapter.BillingAddressJson {
        var address: String? = null
        var postalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with the current path, which is separate from
                // the missing-field check after the loop.
                0 -> address = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'address' was null at ${reader.path}")
                1 -> postalCode = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'postalCode' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a field appears twice, it keeps its last value. A field that never appears is still
        // null here and raises the missing-property error; for example, {"address":"x"} fails on
        // postalCode.
        return BillingAddressJsonAdapter.BillingAddressJson(
            address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
            postalCode = postalCode ?: throw JsonDataException("Required property 'postalCode' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingAddressJsonAdapter.BillingAddressJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BillingAddressJsonAdapter.BillingAddressJson)"
}
