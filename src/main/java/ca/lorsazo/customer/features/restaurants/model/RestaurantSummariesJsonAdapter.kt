/*
 * Moshi parses the response into RestaurantSummariesJson with its generated adapter, then calls
 * fromJson here to map it into RestaurantSummaries.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.toOption
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RestaurantSummariesJsonAdapter {
    /**
     * Renames timezone to timeZone; a null hazardMessage becomes None, and "Closed" becomes
     * Some("Closed").
     */
    @FromJson
    fun fromJson(json: RestaurantSummariesJson): RestaurantSummaries =
        RestaurantSummaries(
            restaurants = json.restaurants,
            timeZone = json.timezone,
            hazardMessage = json.hazardMessage.toOption(),
            invalidOrderTime = json.invalidOrderTime ?: false,
            topPlacement = json.topPlacement,
            restaurantOffers = json.restaurantOffers,
            carousels = json.carousels ?: listOf()
        )

    /**
     * Throws NotImplementedError, so writing RestaurantSummaries to JSON through this adapter
     * fails.
     */
    @ToJson
    fun toJson(value: RestaurantSummaries): RestaurantSummariesJson =
        throw NotImplementedError()

    /**
     * Mirrors the JSON shape: nullable fields may be absent or null, while a missing non-null list
     * or timezone makes Moshi fail decoding.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantSummariesJson(
        val restaurants: List<RestaurantSummary>,
        val timezone: String,
        val hazardMessage: String?,
        val invalidOrderTime: Boolean?,
        val topPlacement: List<TopPlacement>,
        val restaurantOffers: List<RfoOffers>,
        val carousels: List<Carousel>?
    )
}
