/*
 * Wraps a query string as a restaurant-list search capture event for the analytics tag manager.
 * The text is passed through unchanged.
 */
package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.services.analytics.GoogleTagManager

object RestaurantListSearchCapture : (String) -> GoogleTagManager.SearchCapture.RestaurantListSearch {
    override fun invoke(p1: String): GoogleTagManager.SearchCapture.RestaurantListSearch =
        GoogleTagManager.SearchCapture.RestaurantListSearch(p1)
}
