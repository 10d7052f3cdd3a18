/*
 * In SEARCHING mode with a non-blank query, keeps only menu item rows matching every
 * space-separated token, ignoring case, and drops headers and all other rows. In any other mode,
 * or when the query has no tokens, the rows are returned unchanged.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function
import kotlin.Triple

object SearchRowsFilter :
  Function<Triple<List<RestaurantDetailRow>, String, ViewMode>, List<RestaurantDetailRow>> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Triple<List<RestaurantDetailRow>, String, ViewMode>
  ): List<RestaurantDetailRow> {
    val rows = value.component1()
    val query = value.component2()
    val mode = value.component3()
    // Splitting on single spaces leaves empty pieces where spaces repeat, and the blank filter
    // removes them, so "  hot  soup " gives [hot, soup].
    val queryTokens = query.trim().split(" ").filter { it.isNotBlank() }
    return if (queryTokens.isEmpty().not() && mode == ViewMode.SEARCHING) {
      // Keep only menu items whose name or description contains every query token
      rows.filter { row ->
        if (row is RestaurantDetailRow.MenuItemRow) {
          var match = true
          // Each token may match either field, so "spicy" in the name and "rice" in the
          // description still match together.
          queryTokens.forEach { token ->
            if (!row.name.contains(token, ignoreCase = true) &&
              !row.description.contains(token, ignoreCase = true)
            ) {
              match = false
            }
          }
          match
        } else {
          false
        }
      }
    } else {
      rows
    }
  }
}
