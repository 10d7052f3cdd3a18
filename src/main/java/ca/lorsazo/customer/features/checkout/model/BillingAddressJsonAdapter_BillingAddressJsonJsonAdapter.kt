/*
 * Moshi adapter that reads and writes BillingAddressJson by hand. fromJson reads the known keys,
 * tracks which defaulted parameter was present, then builds the object directly or through the
 * defaults constructor. toJson writes both fields in a fixed order.
 */
package ca.lorsazo.customer.features.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BillingAddressJsonAdapter_BillingAddressJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAddressJsonAdapter.BillingAddressJson>() {
    /**
     * Indices from selectName follow this order: 0 is address, 1 is postalCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "postalCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "postalCode")

    /**
     * Caches the reflected defaults constructor after its first lookup. It is volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<BillingAddressJsonAdapter.BillingAddressJson>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"BillingAddressJsonAdapter.BillingAddressJson"})"

    override fun fromJson(reader: JsonReader): BillingAddressJsonAdapter.BillingAddressJson {
        var address: String? = null
        var postalCode: String? = null
        // Every bit starts set. Bit 0 is cleared when the address key appears, even with a null
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // An explicit null postal code fails at once, while an absent one fails after the
                // object ends.
                1 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                    "postalCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when address was read, so no default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BillingAddressJsonAdapter.BillingAddressJson(
                address = address,
                postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode",
                    reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BillingAddressJsonAdapter.BillingAddressJson> =
                    this.constructorRef ?: BillingAddressJsonAdapter.BillingAddressJson::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                address,
                postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
        value_: BillingAddressJsonAdapter.BillingAddressJson?) {
        // A null value is rejected here; nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }
}
