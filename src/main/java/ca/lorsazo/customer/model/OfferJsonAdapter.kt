/*
 * Turns the raw offer JSON into Offers, going through OffersOrigin.safeCheck for the origin. Only
 * reading is defined here.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OfferJsonAdapter {
    @FromJson
    fun fromJson(json: OfferJson) =
        Offers(
            id = json.id,
            name = json.name,
            discountAmount = json.discountAmount,
            origin = OffersOrigin.safeCheck(json.origin)
        )

    @JsonClass(generateAdapter = true)
    data class OfferJson(
        val id: String,
        val name: String,
        val discountAmount: Long,
        val origin: String
    )
}
