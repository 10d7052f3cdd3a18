/*
 * Converts between the JSON shape, where funded bonus offers arrive under rfbOffers, and
 * RestaurantFundedOffers; when registered with Moshi, fromJson runs after
 * RestaurantFundedOffersJson is parsed, and toJson runs before it is written.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RestaurantFundedOffersJsonAdapter {

    @FromJson
    fun fromJson(json: RestaurantFundedOffersJson): RestaurantFundedOffers {
        return RestaurantFundedOffers(json.rfbOffers, json.flatDiscountOffers, json.freeItems)
    }

    @ToJson
    fun toJson(value: RestaurantFundedOffers): RestaurantFundedOffersJson {
        // Arguments are positional, and the JSON class orders its fields freeItems, rfbOffers,
        // flatDiscountOffers, which differs from the model's order.
        return RestaurantFundedOffersJson(value.freeItems, value.fundedBonusOffers, value.flatDiscountOffers)
    }

    @JsonClass(generateAdapter = true)
    data class RestaurantFundedOffersJson(
        val freeItems: List<RfoOffers> = listOf(),
        val rfbOffers: List<RfoOffers> = listOf(),
        val flatDiscountOffers: List<RfoOffers> = listOf()
    )
}
