/*
 * Converts between the cart Offer domain model and the OfferJson wire record through Moshi's
 * @FromJson and @ToJson hooks. When this object is registered with Moshi, reading first parses
 * JSON into OfferJson and then copies it field for field into Offer, and writing goes the other
 * way. offerType and points may be null, while the other four fields must be present.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.Offer
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OfferJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class OfferJson(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "discountAmount") val discountAmount: Long,
        @Json(name = "origin") val origin: String,
        @Json(name = "offerType") val offerType: String?,
        @Json(name = "points") val points: Int?
    )

    @FromJson
    fun fromJson(json: OfferJson): Offer =
        Offer(
            id = json.id,
            name = json.name,
            discountAmount = json.discountAmount,
            origin = json.origin,
            offerType = json.offerType,
            points = json.points
        )

    @ToJson
    fun toJson(model: Offer): OfferJson =
        OfferJson(
            id = model.id,
            name = model.name,
            discountAmount = model.discountAmount,
            origin = model.origin,
            offerType = model.offerType,
            points = model.points
        )
}
