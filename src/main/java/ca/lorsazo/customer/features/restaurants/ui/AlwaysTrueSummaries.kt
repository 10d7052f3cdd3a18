/*
 * Predicate on a restaurant summaries state that accepts every state, whatever its variant, by
 * returning true.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

internal object AlwaysTrueSummaries : (RestaurantSummariesState) -> Boolean {
    override fun invoke(p1: RestaurantSummariesState): Boolean = true
}
