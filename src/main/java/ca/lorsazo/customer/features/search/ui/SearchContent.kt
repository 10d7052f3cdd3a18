/*
 * Models what the search screen shows: nothing, suggestions, an item search, a preview, results or
 * an error. Every case but Empty carries the empty Refreshable marker.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.data.NonEmptyList

sealed class SearchContent {
    data object Empty : SearchContent()

    interface Refreshable { }

    data class Suggestions(
        val recentSearches: List<SearchStub.RecentSearchStub>,
        val cuisines: List<SearchStub.SuggestionStub>,
    ) : SearchContent(), Refreshable

    data class SearchForItem(val query: String) : SearchContent(), Refreshable

    data class Preview(
        val cuisines: List<SearchStub.CuisineStub>,
        val restaurants: List<SearchStub>,
        val query: String,
    ) : SearchContent(), Refreshable

    /**
     * NonEmptyList guarantees a Result holds at least one restaurant.
     */
    data class Result(val restaurants: NonEmptyList<SearchStub>) : SearchContent(), Refreshable

    data class Error(val message: String) : SearchContent(), Refreshable
}
