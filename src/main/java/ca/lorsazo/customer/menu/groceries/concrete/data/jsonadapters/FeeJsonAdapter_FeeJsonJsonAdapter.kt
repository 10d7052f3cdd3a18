/*
 * Reads and writes a FeeJson object by matching its keys to nullable delegate adapters taken from
 * the given Moshi instance. Reading tolerates absent, null or unknown keys, and any field not
 * found stays null. Writing always emits all three keys in a fixed order, nulls included.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeeJsonAdapter_FeeJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeeJsonAdapter.FeeJson>() {
    /**
     * The indexes match the when branches below (0 fee, 1 minSpend, 2 pass), so reordering these
     * names needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fee", "minSpend", "pass")
    /**
     * One boxed Int adapter serves both fee and minSpend, so a JSON null reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "fee")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pass")

    override fun fromJson(reader: JsonReader): FeeJsonAdapter.FeeJson {
        var fee: Int? = null
        var minSpend: Int? = null
        var pass: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> fee = nullableIntAdapter.fromJson(reader)
                1 -> minSpend = nullableIntAdapter.fromJson(reader)
                2 -> pass = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key the name and its value are both skipped, so
                    // {"fee":5,"extra":1} still yields fee 5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeeJsonAdapter.FeeJson(fee, minSpend, pass)
    }

    override fun toJson(writer: JsonWriter, value_: FeeJsonAdapter.FeeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("fee")
            nullableIntAdapter.toJson(writer, value_.fee)
            writer.name("minSpend")
            nullableIntAdapter.toJson(writer, value_.minSpend)
            writer.name("pass")
            nullableStringAdapter.toJson(writer, value_.pass)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeeJsonAdapter.FeeJson)"
    }
}
