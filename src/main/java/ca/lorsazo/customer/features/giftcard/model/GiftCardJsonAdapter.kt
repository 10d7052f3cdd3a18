/*
 * Converts GiftCard to and from a JSON object with a single "amount" field. fromJson walks the
 * object's names, matches them against options and hands the number to longAdapter. Unknown names
 * are skipped, and the card is built only after endObject. toJson writes the same one-field
 * object.
 */
package ca.lorsazo.customer.features.giftcard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftCardJsonAdapter(moshi: Moshi
) : JsonAdapter<GiftCard>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "amount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "amount")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("GiftCard").append(')') }

    override fun fromJson(reader: JsonReader): GiftCard {
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "amount" and -1 for any other name. For example,
            // {"amount":500,"id":"x"} yields GiftCard(500), with "id" skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter yields null, unexpectedNull throws a JsonDataException that
                    // names the field.
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "amount" key throws missingProperty instead of defaulting to zero. If the key
        // appears twice, the last value wins because the loop overwrites amount.
        return GiftCard(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
