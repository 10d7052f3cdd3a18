/*
 * Converts MarketingTilesPartnerIds, the request body of the promotions call, to and from a JSON
 * object whose only key is promotionNames. A List<String> adapter taken from Moshi at construction
 * reads and writes the value. fromJson skips unknown keys and builds the object after the closing
 * brace. It throws if promotionNames was null or never present, and an empty array is allowed.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class MarketingTilesPartnerIdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingTilesPartnerIds>() {
    /**
     * The single option makes selectName return 0 for promotionNames and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("promotionNames")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "promotionNames",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: MarketingTilesPartnerIds?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writing always produces {"promotionNames":[...]}; for a value with the names A and B the
        // output is {"promotionNames":["A","B"]}.
        writer.beginObject()
        writer.name("promotionNames")
        listOfStringAdapter.toJson(
            writer,
            value_.promotionNames,
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MarketingTilesPartnerIds {
        // A null here after the loop means the key was absent, because a JSON null is rejected
        // when it is read.
        var promotionNames: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the key is repeated, the last value read replaces the earlier ones.
                0 -> promotionNames =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promotionNames",
                        "promotionNames",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key, so the loop can go on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is reported here with the reader path, only after the whole object has
        // been consumed.
        return MarketingTilesPartnerIds(
            promotionNames = promotionNames ?: throw Util.missingProperty("promotionNames", "promotionNames", reader),
        )
    }

    /**
     * The capacity of 46 is the exact length of GeneratedJsonAdapter(MarketingTilesPartnerIds).
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("MarketingTilesPartnerIds")
        append(')')
    }
}
