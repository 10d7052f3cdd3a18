/*
 * Passes a triple only while in SEARCHING mode with a query longer than three characters. The
 * query is not trimmed, so "soup" passes, "tea" fails, and " tea" passes.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Predicate
import kotlin.Triple

object SearchQueryLongEnough : Predicate<Triple<RestaurantDetailRow.MenuItemRow, String, ViewMode>> {
  override fun test(
    @Suppress("NAME_SHADOWING")
    value: Triple<RestaurantDetailRow.MenuItemRow, String, ViewMode>
  ): Boolean {
    val query = value.component2()
    val mode = value.component3()
    return query.length > 3 && mode == ViewMode.SEARCHING
  }
}
