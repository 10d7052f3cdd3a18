/*
 * Reads and writes AvailableOffersJson as an object with one required "offers" array and hands
 * each element to Moshi's adapter for Offers. Reading skips unknown keys and throws when "offers"
 * is null or absent. Writing refuses a null value.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import ca.lorsazo.customer.features.restaurantoffers.model.AvailableOffersJsonAdapter.AvailableOffersJson
import ca.lorsazo.customer.shim.restaurant.Offers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Moshi adapter for AvailableOffersJsonAdapter.AvailableOffersJson.
class AvailableOffersJsonAdapter_AvailableOffersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableOffersJson>() {
    /**
     * selectName returns 0 for "offers" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offers")

    /**
     * Resolved once at construction for List<Offers>, with no qualifier annotations.
     */
    private val listOfOffersAdapter: JsonAdapter<List<Offers>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offers::class.java),
            emptySet(), "offers")

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(AvailableOffersJsonAdapter.AvailableOffersJson)")
    }

    override fun fromJson(reader: JsonReader): AvailableOffersJson {
        reader.beginObject()
        // Stays null until "offers" is read, so a missing key can be detected after the loop. If
        // "offers" appears twice, the later value wins.
        var offers: List<Offers>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of counting as missing.
                0 -> offers = listOfOffersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offers", "offers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"x":1} throws missingProperty, while {"offers":[]} yields an empty list.
        return AvailableOffersJson(
            offers = offers ?: throw Util.missingProperty("offers", "offers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailableOffersJson?) {
        // Null input throws; callers can write nulls by wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        listOfOffersAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }
}
