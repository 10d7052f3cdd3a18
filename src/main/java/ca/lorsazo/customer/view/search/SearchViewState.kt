/*
 * Models the search screen as a closed set of states, each pairing a search bar mode with the
 * content to show. Inactive states keep the bar idle and cover suggested searches. Active states
 * keep it active and cover searching, previews, results and failures. Loading and refreshing
 * states that take a currentContent pass the earlier content up, so it stays visible.
 */
package ca.lorsazo.customer.view.search

import arrow.data.NonEmptyList
import ca.lorsazo.customer.ui.adapters.SearchStub

sealed class SearchViewState(
    val searchBar: SearchBarState,
    open val content: SearchContent
) {
    sealed class InactiveSearch(override val content: SearchContent) : SearchViewState(SearchBarState.Idle, content) {
        object Initial : InactiveSearch(SearchContent.Empty)
        object LoadingSuggestedSearches : InactiveSearch(SearchContent.Empty)
        data class SuggestedSearches(
            val suggestions: NonEmptyList<SearchStub.SuggestionStub>
        ) : InactiveSearch(SearchContent.Suggestions(suggestions))
        data class SuggestedSearchesFailed(val message: String) : InactiveSearch(SearchContent.Error(message))
        /**
         * Reuses whatever content was already shown, such as existing suggestions, instead of
         * clearing to Empty.
         */
        data class RefreshingSuggestedSearches(val currentContent: SearchContent) : InactiveSearch(currentContent)
    }

    sealed class ActiveSearch(override val content: SearchContent) : SearchViewState(SearchBarState.Active, content) {
        object ReadyToSearch : ActiveSearch(SearchContent.Empty)
        data class SearchingRestaurantsAndCuisines(val currentContent: SearchContent) : ActiveSearch(currentContent)
        data class SearchingRestaurants(val currentContent: SearchContent) : ActiveSearch(currentContent)
        /**
         * Both lists may be empty, unlike SearchResult, whose NonEmptyList guarantees at least one
         * restaurant.
         */
        data class SearchPreview(
            val cuisines: List<SearchStub.CuisineStub>,
            val restaurants: List<SearchStub>
        ) : ActiveSearch(SearchContent.Preview(cuisines, restaurants))
        data class SearchResult(val restaurants: NonEmptyList<SearchStub>) : ActiveSearch(SearchContent.Result(restaurants))
        data class SearchFailed(val message: String) : ActiveSearch(SearchContent.Error(message))
        data class SearchGotNoResults(val message: String) : ActiveSearch(SearchContent.NotFound(message))
        data class RefreshingSearchResult(val currentContent: SearchContent) : ActiveSearch(currentContent)
    }
}
