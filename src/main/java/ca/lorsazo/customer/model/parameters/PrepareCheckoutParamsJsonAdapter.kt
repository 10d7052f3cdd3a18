/*
 * Moshi adapter that reads and writes PrepareCheckoutParams as an object with a single tip field
 * and hands the number itself to Moshi's long adapter.
 */
package ca.lorsazo.customer.model.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrepareCheckoutParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepareCheckoutParams>() {
    /**
     * Prebuilt name table: selectName returns 0 for tip and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tip")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "tip")

    /**
     * Unknown keys are skipped, and if tip appears twice the last value wins. A null tip and a
     * missing tip both raise JsonDataException; for example {"x":1} fails after endObject, with
     * the reader path in the message.
     */
    override fun fromJson(reader: JsonReader): PrepareCheckoutParams {
        var tip: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tip = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tip' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrepareCheckoutParams(
                tip = tip ?: throw JsonDataException("Required property 'tip' missing at ${reader.path}")
        )
    }

    /**
     * Writes {"tip":n}. A null value is rejected, so callers that need nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrepareCheckoutParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tip")
        longAdapter.toJson(writer, value.tip)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PrepareCheckoutParams").append(')')
    }
}
