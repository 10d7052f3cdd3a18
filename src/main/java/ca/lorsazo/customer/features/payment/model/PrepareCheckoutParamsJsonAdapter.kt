/*
 * Reads and writes PrepareCheckoutParams as a JSON object whose only known field is a required
 * numeric "tip". fromJson scans each name against options and decodes the matched value with
 * longAdapter, skipping unknown names. toJson writes that single field back.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepareCheckoutParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepareCheckoutParams>() {
    /**
     * selectName returns 0 for "tip" and -1 for any other name, so a new name here needs a
     * matching when branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tip")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(), "tip"
    )

    public override fun toString(): String {
        return "GeneratedJsonAdapter(PrepareCheckoutParams)"
    }

    public override fun fromJson(reader: JsonReader): PrepareCheckoutParams {
        var tip: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for tip throws at once, so null and absence raise
                    // different errors.
                    tip = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing tip only throws after the whole object is read: {"other":1} fails here, while
        // {"tip":250,"other":1} gives tip 250.
        return PrepareCheckoutParams(
                tip = tip ?: throw Util.missingProperty("tip", "tip", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrepareCheckoutParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tip")
        longAdapter.toJson(writer, value_.tip)
        writer.endObject()
    }
}
