/*
 * Finds the last group header row that comes before a given index, or None when no header precedes
 * it.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option
import arrow.core.toOption
import io.reactivex.functions.Function
import kotlin.Pair

object PreviousGroupHeader :
  Function<Pair<Int, List<RestaurantDetailRow>>, Option<RestaurantDetailRow.GroupHeaderRow>> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Pair<Int, List<RestaurantDetailRow>>
  ): Option<RestaurantDetailRow.GroupHeaderRow> {
    val (shiftIndex, rows) = value
    // subList leaves out the row at shiftIndex, so [HeaderA, Item, HeaderB, Item] with index 2
    // gives HeaderA. The cast holds because only GroupHeaderRow passes the predicate.
    return rows.subList(0, shiftIndex).lastOrNull { it is RestaurantDetailRow.GroupHeaderRow }
      .toOption() as Option<RestaurantDetailRow.GroupHeaderRow>
  }
}
