/*
 * Reads and writes TokenizedPaymentGatewayJson with Moshi as a JSON object holding a string
 * provider and two string lists, requestMethods and acceptedMethods. fromJson matches each key
 * against a prebuilt options table and fills one local per field. It builds the value only after
 * the object closes. toJson emits the three fields in a fixed order, and one list adapter serves
 * both list fields. All three fields are required and non-null, so a JSON null or a missing key
 * raises an error instead of producing a partial object.
 */
package ca.lorsazo.customer.features.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutPreparationJsonAdapter_TokenizedPaymentGatewayJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 for provider, 1
     * for requestMethods and 2 for acceptedMethods.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "requestMethods",
        "acceptedMethods")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "provider")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "requestMethods")

    public override fun toString(): String = buildString(80) {
        append("GeneratedJsonAdapter(").append("CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson").append(')') }

    override fun fromJson(reader: JsonReader):
            CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson {
        var provider: String? = null
        var requestMethods: List<String>? = null
        var acceptedMethods: List<String>? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value. An unknown key, such as
        // "extra" in {"provider":"p","requestMethods":[],"acceptedMethods":[],"extra":1}, is
        // skipped together with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
                        "provider", reader)
                1 -> requestMethods = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestMethods", "requestMethods", reader)
                2 -> acceptedMethods = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("acceptedMethods", "acceptedMethods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object has been read, so a key that is missing
        // is reported even if it would have come last.
        val tmpProvider = provider ?: throw Util.missingProperty("provider", "provider", reader)
        val tmpRequestMethods = requestMethods ?: throw Util.missingProperty("requestMethods",
                "requestMethods", reader)
        val tmpAcceptedMethods = acceptedMethods ?: throw Util.missingProperty("acceptedMethods",
                "acceptedMethods", reader)
        return CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson(tmpProvider, tmpRequestMethods,
                tmpAcceptedMethods)
    }

    override fun toJson(writer: JsonWriter,
            value_: CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("requestMethods")
        listOfStringAdapter.toJson(writer, value_.requestMethods)
        writer.name("acceptedMethods")
        listOfStringAdapter.toJson(writer, value_.acceptedMethods)
        writer.endObject()
    }
}
