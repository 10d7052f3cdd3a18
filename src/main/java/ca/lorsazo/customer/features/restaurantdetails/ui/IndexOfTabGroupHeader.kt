/*
 * Gives the index of the first group header row whose name matches the tab's, or -1 when none
 * matches.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.view.restaurantdetails.TabStubs

private object IndexOfTabGroupHeader : (Pair<TabStubs, List<RestaurantDetailRow>>) -> Int by {
    val (nextTab, rows) = it
    rows.indexOfFirst { row ->
        when (row) {
            is RestaurantDetailRow.GroupHeaderRow -> nextTab.name == row.name
            else -> false
        }
    }
}
