/*
 * Takes a pair whose second element is RestaurantSummaries and returns it, dropping the first
 * element, which may be of any type.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries

internal object RestaurantSummariesFromPair : Function1<Pair<*, RestaurantSummaries>, RestaurantSummaries> {
    override fun invoke(pair: Pair<*, RestaurantSummaries>): RestaurantSummaries {
        return pair.component2()
    }
}
