/*
 * Contract for turning search content, cuisine names, recent search terms, restaurant summaries
 * and suggestions into the stub rows of a search list, plus an optional error message for content
 * that carries one.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.search.ui.SearchContent
import ca.lorsazo.customer.features.search.ui.SearchStub
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

interface RestaurantSearchFormatter {
    fun formatContentAsErrorMessage(content: SearchContent): Option<String>

    fun formatContentAsStubs(content: SearchContent): List<SearchStub>

    fun formatCuisines(cuisines: List<String>, highlight: Option<String>): List<SearchStub.CuisineStub>

    fun formatRecentSearch(recentSearches: List<String>): List<SearchStub.RecentSearchStub>

    /**
     * The pair holds two restaurant lists, which the implementation destructures as open then
     * closed; highlight defaults to None.
     */
    fun formatRestaurants(
        restaurants: Pair<List<RestaurantSummary>, List<RestaurantSummary>>,
        orderType: OrderType,
        isResult: Boolean,
        highlight: Option<String> = None
    ): List<SearchStub>

    fun formatSuggestions(suggestions: List<String>): List<SearchStub.SuggestionStub>
}
