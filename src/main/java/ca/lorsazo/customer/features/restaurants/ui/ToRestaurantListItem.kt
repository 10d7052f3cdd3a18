/*
 * Wraps a common restaurant view item in the list item variant that fits its concrete type.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import bolts.ExecutorException
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2

internal object ToRestaurantListItem : (RestaurantViewItemCommon) -> RestaurantsListItem {
    override fun invoke(p1: RestaurantViewItemCommon): RestaurantsListItem {
        // RestaurantViewItem becomes a hero view and RestaurantViewItemV2 a V2 summary view; any
        // other subtype throws ExecutorException with a null cause, so another subtype of
        // RestaurantViewItemCommon needs its own branch here before it can be passed in.
        return when (p1) {
            is RestaurantViewItem -> RestaurantsListItem.RestaurantHeroView(p1)
            is RestaurantViewItemV2 -> RestaurantsListItem.RestaurantSummaryViewV2(p1)
            else -> throw ExecutorException(null as Exception?)
        }
    }
}
