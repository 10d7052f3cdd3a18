/*
 * Converts MarketingTilePromotionsResponse to and from a JSON object whose only key is promotions.
 * Its list adapter comes from Moshi at construction and hands each element to the adapter Moshi
 * supplies for MarketingTilePromotion. fromJson stores the list in a nullable local while it scans
 * keys and skips any unknown ones. After the closing brace it builds the response, and it fails if
 * promotions was null or absent.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class MarketingTilePromotionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingTilePromotionsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("promotions")

    /**
     * An exception thrown while reading any element propagates out, so one malformed promotion
     * fails the whole response.
     */
    private val listOfMarketingTilePromotionAdapter: JsonAdapter<List<MarketingTilePromotion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MarketingTilePromotion::class.java),
            emptySet(),
            "promotions",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: MarketingTilePromotionsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("promotions")
        listOfMarketingTilePromotionAdapter.toJson(
            writer,
            value_.promotions,
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MarketingTilePromotionsResponse {
        var promotions: List<MarketingTilePromotion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null is rejected
                // here.
                0 -> promotions =
                    listOfMarketingTilePromotionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promotions",
                        "promotions",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {} the loop never runs, and this line throws a missing-property error for
        // promotions.
        return MarketingTilePromotionsResponse(
            promotions = promotions ?: throw Util.missingProperty("promotions", "promotions", reader),
        )
    }

    /**
     * The capacity of 53 is the exact length of
     * GeneratedJsonAdapter(MarketingTilePromotionsResponse).
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("MarketingTilePromotionsResponse")
        append(')')
    }
}
