/*
 * Reads a JSON object into CalculatedRestaurantOffersJson and writes one back, passing the
 * freeItems value in both directions through a Moshi list adapter for CartRfoOffers. Reading skips
 * unknown names and fails when freeItems is absent or null.
 */
package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.features.cart.model.CalculatedRestaurantOffersJsonAdapter.CalculatedRestaurantOffersJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CalculatedRestaurantOffersJsonAdapter_CalculatedRestaurantOffersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CalculatedRestaurantOffersJson>() {
    /**
     * Index 0 of these options is freeItems, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("freeItems")

    private val listOfCartRfoOffersAdapter: JsonAdapter<List<CartRfoOffers>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartRfoOffers::class.java), emptySet(), "freeItems")

    override fun toString(): String = "GeneratedJsonAdapter(CalculatedRestaurantOffersJsonAdapter.CalculatedRestaurantOffersJson)"

    override fun fromJson(reader: JsonReader): CalculatedRestaurantOffersJson {
        // Stays null until the key is seen, so a missing key can be detected after the loop.
        var freeItems: List<CartRfoOffers>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once rather than being stored. A repeated key
                // overwrites the earlier list.
                0 -> freeItems = listOfCartRfoOffersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeItems", "freeItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} skips other, leaves freeItems null, and throws a
        // missing-property error here.
        return CalculatedRestaurantOffersJson(
            freeItems = freeItems ?: throw Util.missingProperty("freeItems", "freeItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalculatedRestaurantOffersJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeItems")
        listOfCartRfoOffersAdapter.toJson(writer, value_.freeItems)
        writer.endObject()
    }
}
