/*
 * Maps RestaurantOffer to and from RestaurantOfferJson by converting each entry of freeItems
 * through CartOfferJsonAdapter's own fromJson and toJson, keeping the list order. An empty list
 * maps to an empty list.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.RestaurantOffer
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartOfferJsonAdapter.CartOfferJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RestaurantOfferJsonAdapter {
    /**
     * freeItems is non-null with no default, so its key must be present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantOfferJson(
        @Json(name = "freeItems") val freeItems: List<CartOfferJson>
    )

    @FromJson
    fun fromJson(json: RestaurantOfferJson): RestaurantOffer =
        RestaurantOffer(json.freeItems.map { CartOfferJsonAdapter.fromJson(it) })

    @ToJson
    fun toJson(model: RestaurantOffer): RestaurantOfferJson =
        RestaurantOfferJson(model.freeItems.map { CartOfferJsonAdapter.toJson(it) })
}
