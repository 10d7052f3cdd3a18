/*
 * Gives true only when the restaurant summaries state is Loading; Success and Error states both
 * give false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

private object IsRestosLoadingObsFunction : (RestaurantSummariesState) -> Boolean {
 override fun invoke(it: RestaurantSummariesState): Boolean = it is RestaurantSummariesState.Loading
}
