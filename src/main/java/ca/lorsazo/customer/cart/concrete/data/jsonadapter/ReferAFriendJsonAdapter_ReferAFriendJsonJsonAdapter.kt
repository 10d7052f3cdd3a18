/*
 * Streams ReferAFriendJson to and from JSON with Moshi's JsonReader and JsonWriter. fromJson
 * matches each key against a prepared options list and stores values in nullable locals. Unknown
 * keys are skipped along with their values. The object is built after endObject, which is when
 * missing required keys are reported. toJson writes the three keys in the same order every time.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ReferAFriendJsonAdapter.ReferAFriendJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferAFriendJsonAdapter_ReferAFriendJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferAFriendJson>() {
    /**
     * Each name's position is the index that selectName returns, and the when branches below match
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "minimumSubtotal",
            "savings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerId")

    /**
     * This one delegate reads and writes both minimumSubtotal and savings.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "minimumSubtotal")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ReferAFriendJsonAdapter.ReferAFriendJson"})"

    override fun fromJson(reader: JsonReader): ReferAFriendJson {
        var customerId: String? = null
        var minimumSubtotal: Long? = null
        var savings: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // customerId accepts a JSON null and stays null when its key is absent.
                0 -> customerId = nullableStringAdapter.fromJson(reader)
                1 -> minimumSubtotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minimumSubtotal", "minimumSubtotal", reader)
                2 -> savings = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savings",
                        "savings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"minimumSubtotal":1500} reads fully but throws here because savings never
        // appeared.
        reader.endObject()
        return ReferAFriendJson(
            customerId = customerId,
            minimumSubtotal = minimumSubtotal ?: throw Util.missingProperty("minimumSubtotal",
                    "minimumSubtotal", reader),
            savings = savings ?: throw Util.missingProperty("savings", "savings", reader)
        )
    }

    /**
     * Passing null throws, so callers that may hold null need the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value_: ReferAFriendJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("minimumSubtotal")
        longAdapter.toJson(writer, value_.minimumSubtotal)
        writer.name("savings")
        longAdapter.toJson(writer, value_.savings)
        writer.endObject()
    }
}
