/*
 * Reads and writes the JSON object that holds a restaurant offer's free items, mapping it to
 * RestaurantOfferJson. fromJson walks the object's names through the options table and hands the
 * "freeItems" value to a list adapter. It skips every other name and builds the result only after
 * the object is closed. toJson writes that single field back. The list adapter is obtained from
 * Moshi once per instance and reused in both directions.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for JsonClass [RestaurantOfferJsonAdapter.RestaurantOfferJson].
 */
internal class RestaurantOfferJsonAdapter_RestaurantOfferJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestaurantOfferJsonAdapter.RestaurantOfferJson>() {

    /**
     * selectName returns index 0 when the current name is "freeItems" and -1 for any name not in
     * this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("freeItems")

    /**
     * Each CartOfferJson element is converted by whatever adapter Moshi holds for that type, so
     * element rules live there rather than here.
     */
    private val listOfCartOfferJsonAdapter: JsonAdapter<List<CartOfferJsonAdapter.CartOfferJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartOfferJsonAdapter.CartOfferJson::class.java), emptySet(), "freeItems")

    override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("RestaurantOfferJsonAdapter.RestaurantOfferJson").append(')')
        }

    override fun fromJson(reader: JsonReader): RestaurantOfferJsonAdapter.RestaurantOfferJson {
        var freeItems: List<CartOfferJsonAdapter.CartOfferJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this field throws unexpectedNull at once instead of being
                // stored. A repeated "freeItems" key overwrites the earlier list.
                0 -> freeItems = listOfCartOfferJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeItems", "freeItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed to keep the reader on the next
                    // name. For {"x":{"y":1},"freeItems":[]}, the whole nested object under "x" is
                    // skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, freeItems is still null and missingProperty is thrown. So {}
        // is rejected, while {"freeItems":[]} gives an empty list.
        return RestaurantOfferJsonAdapter.RestaurantOfferJson(
            freeItems = freeItems ?: throw Util.missingProperty("freeItems", "freeItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestaurantOfferJsonAdapter.RestaurantOfferJson?) {
        // Null values are refused outright; a caller that needs null output wraps this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeItems")
        listOfCartOfferJsonAdapter.toJson(writer, value_.freeItems)
        writer.endObject()
    }
}
