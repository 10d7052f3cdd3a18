/*
 * Converts RestaurantAndCart to and from a JSON object with the keys cart and restaurant, passing
 * each key's value to the Moshi adapter for its type. fromJson accepts the two keys in any order,
 * skips unknown names, and throws JsonDataException if either value is null or missing. toJson
 * writes both keys in a fixed order and refuses a null value.
 */
package ca.lorsazo.customer.model.`in`

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.RestaurantWithMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestaurantAndCartJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantAndCart>() {
    /**
     * selectName returns each name's position in this list, 0 for cart and 1 for restaurant, or -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart", "restaurant")

    private val cartAdapter: JsonAdapter<Cart> = moshi.adapter<Cart>(Cart::class.java, emptySet(),
        "cart")

    private val restaurantWithMenuAdapter: JsonAdapter<RestaurantWithMenu> =
        moshi.adapter<RestaurantWithMenu>(RestaurantWithMenu::class.java, emptySet(), "restaurant")

    override fun fromJson(reader: JsonReader): RestaurantAndCart {
        var cart: Cart? = null
        var restaurant: RestaurantWithMenu? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, apart from a missing key, which is caught after the
                // loop. If a key repeats, its last value wins.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cart' was null at ${reader.path}")
                1 -> restaurant = restaurantWithMenuAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'restaurant' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here, so the exception is raised after the whole
        // object has been read.
        return RestaurantAndCart(
            cart = cart ?: throw JsonDataException("Required property 'cart' missing at ${reader.path}"),
            restaurant = restaurant ?: throw JsonDataException("Required property 'restaurant' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: RestaurantAndCart?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.name("restaurant")
        restaurantWithMenuAdapter.toJson(writer, value.restaurant)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestaurantAndCart)"
}
