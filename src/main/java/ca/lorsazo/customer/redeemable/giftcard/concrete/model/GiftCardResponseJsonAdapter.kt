/*
 * Reads and writes GiftCardResponse as a JSON object with a single amount field, handing the
 * number itself to the Long adapter that Moshi supplies. fromJson tolerates extra fields, while
 * toJson writes amount alone.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(GiftCardResponse)"

    override fun fromJson(reader: JsonReader): GiftCardResponse {
        reader.beginObject()
        var amount: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for amount fails here at once, instead of being treated as
                // an absent field.
                0 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown names come back as -1 and are skipped with their values, so extra
                    // fields never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without amount, e.g. {"x":1}, fails with a missing-property error only after
        // the whole object has been read.
        return GiftCardResponse(amount ?: throw Util.missingProperty("amount", "amount", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GiftCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
