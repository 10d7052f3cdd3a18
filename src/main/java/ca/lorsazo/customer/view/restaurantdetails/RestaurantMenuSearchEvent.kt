/*
 * Builds a restaurant menu search analytics event from the query in a row, query and mode triple.
 * The row and the mode are not read. For example, (row, "pizza", SEARCHING) gives an event for
 * "pizza".
 */
package ca.lorsazo.customer.view.restaurantdetails

import ca.lorsazo.customer.services.analytics.GoogleTagManager
import io.reactivex.functions.Function
import kotlin.Triple

object RestaurantMenuSearchEvent :
  Function<Triple<RestaurantDetailRow.MenuItemRow, String, ViewMode>, GoogleTagManager.SearchCapture.RestaurantMenuSearch> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Triple<RestaurantDetailRow.MenuItemRow, String, ViewMode>
  ): GoogleTagManager.SearchCapture.RestaurantMenuSearch {
    val query = value.component2()
    return GoogleTagManager.SearchCapture.RestaurantMenuSearch(query)
  }
}
