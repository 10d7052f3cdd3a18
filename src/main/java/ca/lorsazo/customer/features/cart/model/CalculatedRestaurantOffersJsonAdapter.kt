/*
 * Moshi adapter that reads JSON into a plain intermediate class, then wraps its freeItems list in
 * the Parcelable CalculatedRestaurantOffers model.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

@Suppress("unused")
object CalculatedRestaurantOffersJsonAdapter {

    @FromJson
    fun fromJson(json: CalculatedRestaurantOffersJson): CalculatedRestaurantOffers {
        return CalculatedRestaurantOffers(json.freeItems)
    }

    @ToJson
    fun toJson(value: CalculatedRestaurantOffers): CalculatedRestaurantOffersJson {
        throw NotImplementedError()
    }

    /**
     * Mirrors the JSON shape. Moshi parses this class first, and fromJson above converts it into
     * the app model.
     */
    @JsonClass(generateAdapter = true)
    data class CalculatedRestaurantOffersJson(
        val freeItems: List<CartRfoOffers>
    )
}
