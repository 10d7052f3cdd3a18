/*
 * Turns the parsed RestaurantSummariesJson into the RestaurantSummaries model. The nullable hazard
 * message becomes an Arrow Option, and a missing or null invalidOrderTime becomes false.
 * Restaurants, timezone and topPlacement pass through unchanged.
 */
package ca.lorsazo.customer.model.`in`

import arrow.core.toOption

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.TopPlacement

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

@Suppress("unused")
object RestaurantSummariesJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class RestaurantSummariesJson(
            val restaurants: List<RestaurantSummary>,
            val timezone: String,
            val hazardMessage: String?,
            val invalidOrderTime: Boolean?, //defaulted to false
            val topPlacement: List<TopPlacement>
    )

    @FromJson
    fun fromJson(json: RestaurantSummariesJson): RestaurantSummaries =
            RestaurantSummaries(
                    json.restaurants,
                    json.timezone,
                    json.hazardMessage.toOption(),
                    json.invalidOrderTime ?: false,
                    json.topPlacement)

}
