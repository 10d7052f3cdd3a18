/*
 * Maps a restaurant view item to the list item that renders it: the older type becomes a hero view
 * and the V2 type becomes a V2 summary view.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2

internal object RestaurantViewItemToListItem : (RestaurantViewItemCommon) -> RestaurantsListItem {
  override fun invoke(r: RestaurantViewItemCommon): RestaurantsListItem = when (r) {
    is RestaurantViewItem -> RestaurantsListItem.RestaurantHeroView(r)
    is RestaurantViewItemV2 -> RestaurantsListItem.RestaurantSummaryViewV2(r)
    else -> throw NoWhenBranchMatchedException()
  }
}
