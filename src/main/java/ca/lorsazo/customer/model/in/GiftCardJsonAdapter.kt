/*
 * Reads and writes a GiftCard as a JSON object with one amount field, and hands the number itself
 * to Moshi's Long adapter.
 */
package ca.lorsazo.customer.model.`in`

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiftCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftCard>() {
    /**
     * selectName returns 0 for amount and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "amount")

    override fun fromJson(reader: JsonReader): GiftCard {
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for amount fails here instead of leaving the value
                    // unset. If amount appears more than once, the last value wins.
                    amount = longAdapter.fromJson(reader) ?: throw
                            JsonDataException("Non-null value 'amount' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no amount key, the variable is still null and decoding fails.
        return GiftCard(
            amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}")
        )
    }

    /**
     * A null GiftCard is rejected, so callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: GiftCard?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftCard)"
}
