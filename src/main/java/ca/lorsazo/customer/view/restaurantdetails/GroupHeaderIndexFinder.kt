/*
 * Finds the index of the first group header row whose name matches the requested tab stub's name.
 * It gives -1 when no header matches or the list is empty.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function
import kotlin.Pair

object GroupHeaderIndexFinder : Function<Pair<TabStubs, List<RestaurantDetailRow>>, Int> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Pair<TabStubs, List<RestaurantDetailRow>>
  ): Int {
    val (requestedGroup, rows) = value
    return rows.indexOfFirst {
      it is RestaurantDetailRow.GroupHeaderRow && requestedGroup.name == it.name
    }
  }
}
