/*
 * Declares how restaurant summaries, cuisine names, suggestion strings and search content become
 * SearchStub lists for display. It also declares how search content becomes an optional error
 * message.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.ui.adapters.SearchStub
import ca.lorsazo.customer.view.search.SearchContent

/**
 * Something that knows how to convert restaurants and cuisines into SearchStubs.
 */
interface RestaurantSearchFormatter {
    /**
     * The highlight parameter defaults to an empty Option.
     */
    fun formatRestaurants(
        restaurants: Pair<List<RestaurantSummary>, List<RestaurantSummary>>,
        orderType: OrderType,
        isResult: Boolean,
        highlight: Option<String> = Option.empty()
    ): List<SearchStub>

    /**
     * Returns only cuisine stubs, whereas formatRestaurants may return any kind of SearchStub.
     */
    fun formatCuisines(
        cuisines: List<String>, highlight: Option<String>
    ): List<SearchStub.CuisineStub>

    fun formatSuggestions(suggestions: List<String>): List<SearchStub.SuggestionStub>

    fun formatContentAsStubs(content: SearchContent): List<SearchStub>

    fun formatContentAsErrorMessage(content: SearchContent): Option<String>
}
