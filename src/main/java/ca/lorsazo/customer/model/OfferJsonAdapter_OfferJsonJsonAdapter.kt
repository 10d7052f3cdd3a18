/*
 * Reads and writes OfferJson as a JSON object with four required, non-null fields. fromJson
 * accepts keys in any order, skips unknown ones and reports a missing field only after the whole
 * object has been read. toJson always emits id, name, discountAmount and origin in that order.
 * Both directions use the String and Long adapters obtained from the Moshi instance.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.OfferJsonAdapter.OfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfferJsonAdapter_OfferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OfferJson>() {
    /**
     * Each position matches a when branch below: 0 id, 1 name, 2 discountAmount, 3 origin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "discountAmount",
            "origin")

    /**
     * This one adapter handles id, name and origin, since all three are strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "discountAmount")

    override fun fromJson(reader: JsonReader): OfferJson {
        var id: String? = null
        var name: String? = null
        var discountAmount: Long? = null
        var origin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key outside options yields -1, so extra server fields are tolerated.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                // The Long adapter turns a non-integral number or a number out of Long range into
                // a parse error.
                2 -> discountAmount = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'discountAmount' was null at ${reader.path}")
                3 -> origin = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'origin' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis here catches a key that never appeared; a key given as null has already
        // thrown inside the loop.
        return OfferJson(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                discountAmount = discountAmount ?: throw JsonDataException("Required property 'discountAmount' missing at ${reader.path}"),
                origin = origin ?: throw JsonDataException("Required property 'origin' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferJson?) {
        // There is no null output, so wrap the adapter with nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("discountAmount")
        longAdapter.toJson(writer, value.discountAmount)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfferJsonAdapter.OfferJson)"
}
