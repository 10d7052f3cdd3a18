/*
 * Declares the contract that turns restaurant search data of several kinds into SearchStub lists,
 * and that renders a SearchContent either as stubs or as an optional error message.
 */
package ca.lorsazo.customer.features.search.data.formatter

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.features.search.ui.SearchContent
import ca.lorsazo.customer.features.search.ui.SearchStub
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

interface RestaurantSearchFormatter {
    /**
     * Restaurants arrive as a pair of lists, and highlight defaults to None, so callers may leave
     * it out.
     */
    fun formatRestaurants(
        restaurants: Pair<List<RestaurantSummary>, List<RestaurantSummary>>,
        orderType: OrderType,
        isResult: Boolean,
        highlight: Option<String> = None
    ): List<SearchStub>

    fun formatRecentSearch(
        recentSearches: List<String>,
    ): List<SearchStub.RecentSearchStub>

    fun formatSuggestions(
        suggestions: List<String>
    ): List<SearchStub.SuggestionStub>

    fun formatContentAsErrorMessage(
        content: SearchContent
    ): Option<String>

    fun formatContentAsStubs(
        content: SearchContent
    ): List<SearchStub>

    fun formatCuisines(
        cuisines: List<String>,
        highlight: Option<String>
    ): List<SearchStub.CuisineStub>
}
