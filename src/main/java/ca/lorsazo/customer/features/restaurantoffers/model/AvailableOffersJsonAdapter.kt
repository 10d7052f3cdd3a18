/*
 * Converts between AvailableOffers and a plain JSON-shaped class holding the same offers list.
 * Moshi calls fromJson after reading AvailableOffersJson and toJson before writing it.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import ca.lorsazo.customer.shim.restaurant.Offers
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi adapter converting between [AvailableOffers] and its JSON form.
 */
object AvailableOffersJsonAdapter {
    /**
     * Moshi reads and writes this class through
     * AvailableOffersJsonAdapter_AvailableOffersJsonJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class AvailableOffersJson(val offers: List<Offers>)

    @FromJson
    fun fromJson(json: AvailableOffersJson): AvailableOffers =
        AvailableOffers(
            offers = json.offers
        )

    @ToJson
    fun toJson(model: AvailableOffers): AvailableOffersJson =
        AvailableOffersJson(
            offers = model.offers
        )
}
