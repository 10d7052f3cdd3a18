/*
 * Builds a restaurant predicate whose answer depends only on the sort option it was built with.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.SortOption

internal class DefaultSortFilter(
    private val sortOption: SortOption
) : (RestaurantSummary) -> Boolean {

    /**
     * The summary is ignored, so every restaurant passes under the two default options and none
     * passes under any other option.
     */
    override fun invoke(it: RestaurantSummary) =
        sortOption == SortOption.DEFAULT_DELIVERY ||
            sortOption == SortOption.DEFAULT_PICKUP
}
