/*
 * Builds a restaurant menu search analytics capture from the query, ignoring the menu row and the
 * search mode in the triple.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.analytics.events.GoogleTagManager

private object ToRestaurantMenuSearchCapture : (Triple<RestaurantDetailRow.MenuItemRow, String, SearchBarViewModes >) -> GoogleTagManager.SearchCapture.RestaurantMenuSearch  by {
    val (_, query, _) = it
    GoogleTagManager.SearchCapture.RestaurantMenuSearch(query)
}
