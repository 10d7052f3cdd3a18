/*
 * Serializes CreditCardInfo to a JSON object with the keys number, expiryMonth, expiryYear and
 * cvv, and builds it back from such an object, for use through Moshi. The string and primitive-int
 * delegate adapters are fetched from the Moshi instance once, at construction, and reused on every
 * call. Reading collects keys in any order into nullable locals, then checks that all four are
 * present before calling the constructor.
 */
package ca.lorsazo.customer.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreditCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardInfo>() {
    /**
     * The order of these keys sets the indexes that selectName returns below, so 0 is number and 3
     * is cvv. Reordering these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "number",
            "expiryMonth",
            "expiryYear",
            "cvv")

    /**
     * This adapter is shared by number and cvv. The name argument is only a hint that Moshi uses
     * in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "expiryMonth")

    override fun toJson(writer: JsonWriter, value: CreditCardInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("expiryMonth")
        intAdapter.toJson(writer, value.expiryMonth)
        writer.name("expiryYear")
        intAdapter.toJson(writer, value.expiryYear)
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditCardInfo)"

    override fun fromJson(reader: JsonReader): CreditCardInfo {
        reader.beginObject()
        var number: String? = null
        var expiryMonth: Int? = null
        var expiryYear: Int? = null
        var cvv: String? = null
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. A JSON null for any of these keys throws at
            // once, because the looked-up adapters can yield null.
            when (reader.selectName(options)) {
                0 -> number =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number",
                                reader)
                1 -> expiryMonth =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("expiryMonth",
                                "expiryMonth", reader)
                2 -> expiryYear = intAdapter.fromJson(reader) ?: throw unexpectedNull("expiryYear",
                        "expiryYear", reader)
                3 -> cvv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cvv", "cvv",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so construction throws an error
        // naming that property.
        return CreditCardInfo(
                number = number ?: throw missingProperty("number", "number", reader),
                expiryMonth = expiryMonth ?: throw missingProperty("expiryMonth", "expiryMonth",
                        reader),
                expiryYear = expiryYear ?: throw missingProperty("expiryYear", "expiryYear", reader),
                cvv = cvv ?: throw missingProperty("cvv", "cvv", reader)
        )
    }
}
