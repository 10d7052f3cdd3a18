/*
 * Converts MarketingTilePromotion to and from a JSON object with the keys promotionName and
 * partnerIds. The constructor asks Moshi once for a String adapter and a List<String> adapter, and
 * both directions hand each field value to one of them. Reading collects fields into nullable
 * locals, skips unknown keys and builds the object only after the closing brace. A field that is
 * null or absent therefore fails with a JsonDataException that carries the reader path.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketingTilePromotionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingTilePromotion>() {
    /**
     * Order matters: selectName returns 0 for promotionName and 1 for partnerIds, and the when
     * branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("promotionName", "partnerIds")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promotionName",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "partnerIds",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: MarketingTilePromotion?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in the same order, promotionName and then partnerIds, each
        // followed by its value from the matching adapter.
        writer.beginObject()
        writer.name("promotionName")
        stringAdapter.toJson(
            writer,
            value_.promotionName,
        )
        writer.name("partnerIds")
        listOfStringAdapter.toJson(
            writer,
            value_.partnerIds,
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MarketingTilePromotion {
        // These locals start as null, so a null after the loop means the key never appeared.
        var promotionName: String? = null
        var partnerIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"promotionName":"A","x":1,"partnerIds":["p1"]} the matches are 0, then -1 for
            // x, then 1.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, apart from the missing-key check after
                // the loop.
                0 -> promotionName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promotionName",
                        "promotionName",
                        reader,
                    )
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> partnerIds =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "partnerIds",
                        "partnerIds",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the unknown key together with its whole
                    // value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The loop exits only once the object has no more names, so the closing brace is the next
        // token to consume.
        reader.endObject()
        // Missing keys are reported only here, after every key in the object has been read; for
        // {"promotionName":"A"} this throws for partnerIds.
        return MarketingTilePromotion(
            promotionName = promotionName ?: throw Util.missingProperty("promotionName", "promotionName", reader),
            partnerIds = partnerIds ?: throw Util.missingProperty("partnerIds", "partnerIds", reader),
        )
    }

    /**
     * The capacity of 44 is the exact length of GeneratedJsonAdapter(MarketingTilePromotion).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("MarketingTilePromotion")
        append(')')
    }
}
