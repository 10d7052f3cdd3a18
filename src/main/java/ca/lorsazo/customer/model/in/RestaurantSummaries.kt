/*
 * Holds restaurant summaries with their time zone, an optional hazard message, an
 * invalid-order-time flag and the top placements.
 */
package ca.lorsazo.customer.model.`in`

import arrow.core.Option

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.TopPlacement

data class RestaurantSummaries(
        val restaurants: List<RestaurantSummary>,
        val timeZone: String,
        val hazardMessage: Option<String>,
        val invalidOrderTime: Boolean,
        val topPlacement: List<TopPlacement>
)
