/*
 * Reads and writes CustomerJson as a JSON object with one required string, referralCode, and hands
 * the string itself to Moshi's String adapter.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddReferralJsonAdapter_CustomerJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddReferralJsonAdapter.CustomerJson>() {

    /**
     * selectName returns 0 for referralCode and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referralCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "referralCode")

    override fun toString(): String = "GeneratedJsonAdapter(AddReferralJsonAdapter.CustomerJson)"

    override fun fromJson(reader: JsonReader): AddReferralJsonAdapter.CustomerJson {
        reader.beginObject()
        // This stays null until the key is seen, and a repeated key overwrites it, so the last
        // value wins.
        var referralCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, which is separate from an absent key; that
                // case is caught after the loop.
                0 -> referralCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("referralCode", "referralCode", reader)
                -1 -> {
                    // Unknown property: skip both its name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"referralCode":"A1","x":2}, x is skipped and the result holds A1, while {} throws a
        // missing-property error.
        return AddReferralJsonAdapter.CustomerJson(
            referralCode ?: throw Util.missingProperty("referralCode", "referralCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddReferralJsonAdapter.CustomerJson?) {
        // A null value throws rather than being written as JSON null; wrapping the adapter with
        // nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referralCode")
        stringAdapter.toJson(writer, value_.referralCode)
        writer.endObject()
    }
}
