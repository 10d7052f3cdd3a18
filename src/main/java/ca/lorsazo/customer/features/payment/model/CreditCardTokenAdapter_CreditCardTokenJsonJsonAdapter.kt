/*
 * Reads and writes CreditCardTokenJson as one JSON object, field by field. fromJson matches each
 * key against options by index and stores values in nullable locals. After endObject it builds the
 * object and throws if a required field never appeared. toJson writes all six names in a fixed
 * order. The two delegate String adapters come from the Moshi instance passed to the constructor.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCardTokenAdapter_CreditCardTokenJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditCardTokenAdapter.CreditCardTokenJson>() {
    /**
     * The index order must match the when branches in fromJson: 0 is token and so on up to 5,
     * fingerprint.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "maskedCardNumber",
        "binNumber",
        "tokenizerReferenceId",
        "country",
        "fingerprint",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * This is the same String lookup as above, but it is typed nullable, so the three optional
     * fields can take a JSON null without a throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tokenizerReferenceId")

    override fun toString(): String =
        buildString(64) { append("GeneratedJsonAdapter(CreditCardTokenAdapter.CreditCardTokenJson)") }

    /**
     * Every local starts as null, so a required local that is still null after the loop means its
     * key never appeared.
     */
    override fun fromJson(reader: JsonReader): CreditCardTokenAdapter.CreditCardTokenJson {
        var token: String? = null
        var maskedCardNumber: String? = null
        var binNumber: String? = null
        var tokenizerReferenceId: String? = null
        var country: String? = null
        var fingerprint: String? = null
        reader.beginObject()
        // If a key repeats, each read overwrites the last, so the final value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // is a different error from the missingProperty thrown for an absent key.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> maskedCardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader)
                2 -> binNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("binNumber", "binNumber", reader)
                // An optional field stays null whether the JSON holds null or leaves the key out.
                3 -> tokenizerReferenceId = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> fingerprint = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value of an unknown key such as "extra": {…} are
                    // skipped, so the reader stays lined up on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreditCardTokenAdapter.CreditCardTokenJson(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            maskedCardNumber = maskedCardNumber
                ?: throw Util.missingProperty("maskedCardNumber", "maskedCardNumber", reader),
            binNumber = binNumber ?: throw Util.missingProperty("binNumber", "binNumber", reader),
            tokenizerReferenceId = tokenizerReferenceId,
            country = country,
            fingerprint = fingerprint,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardTokenAdapter.CreditCardTokenJson?) {
        // A null top-level value is rejected, and callers that need nulls must use a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("maskedCardNumber")
        stringAdapter.toJson(writer, value_.maskedCardNumber)
        writer.name("binNumber")
        stringAdapter.toJson(writer, value_.binNumber)
        // Whether a null optional field shows up in the output or is dropped depends on the
        // writer's serializeNulls setting.
        writer.name("tokenizerReferenceId")
        nullableStringAdapter.toJson(writer, value_.tokenizerReferenceId)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("fingerprint")
        nullableStringAdapter.toJson(writer, value_.fingerprint)
        writer.endObject()
    }
}
