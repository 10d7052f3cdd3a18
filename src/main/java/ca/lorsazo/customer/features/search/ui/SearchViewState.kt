/*
 * Models the search screen's states as a closed hierarchy, where each state fixes both the search
 * bar mode and the content to render. Inactive states show the idle bar with suggested searches or
 * their loading and error forms. Active states show the active bar with results, previews,
 * empty-result messages or errors. Refreshing and searching states carry the current content
 * forward, so the previous view stays visible while new data loads.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.data.NonEmptyList

/**
 * Content is open and overridden in both subfamilies, so reads resolve to the subclass property,
 * which holds the same value passed up here.
 */
sealed class SearchViewState(val searchBar: SearchBarState, open val content: SearchContent) {
	sealed class InactiveSearch(
		override val content: SearchContent,
	) : SearchViewState(
		searchBar = SearchBarState.Idle,
		content = content,
	) {
		data object Initial : InactiveSearch(
			content = SearchContent.Empty,
		)

		data object LoadingSuggestedSearches : InactiveSearch(
			content = SearchContent.Empty,
		)

		data class SuggestedSearchesFailed(
			val message: String,
		) : InactiveSearch(
			content = SearchContent.Error(message),
		)

		data class RefreshingSuggestedSearches(
			val currentContent: SearchContent,
		) : InactiveSearch(
			content = currentContent,
		)

		data class SuggestedSearches(
			val recentSearches: List<SearchStub.RecentSearchStub>,
			val cuisines: List<SearchStub.SuggestionStub>,
		) : InactiveSearch(
			content = SearchContent.Suggestions(
				recentSearches = recentSearches,
				cuisines = cuisines,
			),
		)
	}

	sealed class ActiveSearch(
		override val content: SearchContent,
	) : SearchViewState(
		searchBar = SearchBarState.Active,
		content = content,
	) {
		data object ReadyToSearch : ActiveSearch(
			content = SearchContent.Empty,
		)

		data class RefreshingSearchResult(
			val currentContent: SearchContent,
		) : ActiveSearch(
			content = currentContent,
		)

		/**
		 * NonEmptyList means an empty list cannot build this state; SearchGotNoResults is the
		 * separate state carrying a message for that case.
		 */
		data class SearchResult(val restaurants: NonEmptyList<SearchStub>) : ActiveSearch(
			content = SearchContent.Result(restaurants),
		)

		data class SearchPreview(
			val cuisines: List<SearchStub.CuisineStub>,
			val restaurants: List<SearchStub>,
			val query: String,
		) : ActiveSearch(
			content = SearchContent.Preview(
				cuisines = cuisines,
				restaurants = restaurants,
				query = query,
			),
		)

		data class SearchGotNoResults(
			val message: String,
		) : ActiveSearch(
			content = SearchContent.SearchForItem(message),
		)

		data class SearchFailed(
			val message: String,
		) : ActiveSearch(
			content = SearchContent.Error(message),
		)

		data class SearchingRestaurants(
			val currentContent: SearchContent,
		) : ActiveSearch(
			content = currentContent,
		)

		data class SearchingRestaurantsAndCuisines(
			val currentContent: SearchContent,
		) : ActiveSearch(
			content = currentContent,
		)
	}
}
