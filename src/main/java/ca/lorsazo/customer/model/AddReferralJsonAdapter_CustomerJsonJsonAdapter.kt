/*
 * Reads and writes AddReferralJsonAdapter.CustomerJson as a JSON object with the single key
 * referralCode. fromJson ignores unknown keys and fails with JsonDataException when referralCode
 * is null or absent. toJson rejects a null root value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddReferralJsonAdapter_CustomerJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddReferralJsonAdapter.CustomerJson>() {
    /**
     * Index 0 here is the only matched branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referralCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "referralCode")

    override fun toString(): String = "GeneratedJsonAdapter(AddReferralJsonAdapter.CustomerJson)"

    override fun fromJson(reader: JsonReader): AddReferralJsonAdapter.CustomerJson {
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, while a repeated key keeps its last value.
                0 -> referralCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'referralCode' was null at ${reader.path}")
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the object closes, so a missing key is only detected here.
        return AddReferralJsonAdapter.CustomerJson(
                referralCode = referralCode ?: throw JsonDataException(
                        "Required property 'referralCode' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: AddReferralJsonAdapter.CustomerJson?) {
        // Callers writing a possibly null value must wrap this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("referralCode")
        stringAdapter.toJson(writer, value.referralCode)
        writer.endObject()
    }
}
