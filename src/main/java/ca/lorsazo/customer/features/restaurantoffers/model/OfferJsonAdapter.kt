/*
 * Maps the parsed OfferJson record onto the Offers model for Moshi reads; OfferJson itself is
 * first read field by field by its own reader adapter.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import ca.lorsazo.customer.shim.restaurant.OfferType
import ca.lorsazo.customer.shim.restaurant.Offers
import ca.lorsazo.customer.shim.restaurant.OffersOrigin
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OfferJsonAdapter {

    @FromJson
    fun fromJson(json: OfferJson): Offers = Offers(
        id = if (json.offerId.isNullOrBlank()) json.id!! else json.offerId,
        name = json.name,
        discountAmount = json.discountAmount ?: 0L,
        origin = OffersOrigin.safeCheck(json.origin),
        offerType = OfferType.safeCheck(json.offerType),
        points = json.points,
    )

    @ToJson
    fun toJson(value: Offers): OfferJson =
        throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class OfferJson(
        val id: String?,
        val offerId: String?,
        val name: String,
        val discountAmount: Long?,
        val origin: String,
        val offerType: String?,
        val points: Int?,
    )
}
