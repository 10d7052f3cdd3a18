/*
 * True when searching with a query longer than three characters; the menu row is ignored.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import kotlin.Triple

private object IsSearchingLongQuery : (Triple<RestaurantDetailRow.MenuItemRow, String, SearchBarViewModes >) -> Boolean by {
    val (_, query, searchMode) = it
    query.length > 3 && searchMode == SearchBarViewModes.SEARCHING
}
