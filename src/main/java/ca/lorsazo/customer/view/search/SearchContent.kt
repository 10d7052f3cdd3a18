/*
 * Models what the search screen body can show: nothing, an error, suggestions, a preview of
 * cuisines and restaurants, results, or a not-found message.
 */
package ca.lorsazo.customer.view.search

import arrow.data.NonEmptyList
import ca.lorsazo.customer.ui.adapters.SearchStub

sealed class SearchContent {

    object Empty : SearchContent()
    /**
     * Every case except Empty implements Refreshable; Suggestions and Result use NonEmptyList, so
     * they always carry at least one item.
     */
    data class Error(val message: String) : SearchContent(), Refreshable
    data class Suggestions(val nonEmptySuggestions: NonEmptyList<SearchStub.SuggestionStub>) : SearchContent(), Refreshable
    data class Preview(val cuisines: List<SearchStub.CuisineStub>, val restaurants: List<SearchStub>) : SearchContent(), Refreshable
    data class Result(val restaurants: NonEmptyList<SearchStub>) : SearchContent(), Refreshable
    data class NotFound(val noResultMessage: String) : SearchContent(), Refreshable

    /**
     * Marker interface with no members.
     */
    interface Refreshable
}
