/*
 * Reads and writes HoursJson as a JSON object with Long open and close members. fromJson accepts
 * members in any order, lets a repeated name overwrite the earlier value, skips unknown names, and
 * requires both members to be present and non-null. toJson always writes open, then close.
 */
package ca.lorsazo.customer.menu.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HoursJsonAdapter_HoursJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<HoursJsonAdapter.HoursJson>() {

    /**
     * selectName returns 0 for open, 1 for close and -1 for any other name, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("open", "close")

    /**
     * One Long adapter serves both members.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "open"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HoursJsonAdapter.HoursJson)"

    override fun fromJson(reader: JsonReader): HoursJsonAdapter.HoursJson {
        var open_: Long? = null
        var close: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known member throws instead of leaving the field unset.
                0 -> open_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "open_", "open",
                    reader
                )
                1 -> close = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "close", "close",
                    reader
                )
                -1 -> {
                    // For an unknown member, skip both its name and its value so the reader is
                    // positioned at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member that never appeared leaves its local null, so this step throws; for example,
        // {"open": 5} fails on close.
        return HoursJsonAdapter.HoursJson(
            open = open_ ?: throw Util.missingProperty("open_", "open", reader),
            close = close ?: throw Util.missingProperty("close", "close", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HoursJsonAdapter.HoursJson?) {
        // Null is rejected here; wrapping the adapter with nullSafe is how null gets written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open")
        longAdapter.toJson(writer, value_.open)
        writer.name("close")
        longAdapter.toJson(writer, value_.close)
        writer.endObject()
    }
}
