/*
 * True for the two refreshing states, suggested searches and search result. Any other state yields
 * false, including other active searches.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object IsRefreshing : Function<SearchViewState, Boolean> {
    override fun apply(it: SearchViewState): Boolean = when (it) {
        is SearchViewState.InactiveSearch.RefreshingSuggestedSearches -> true
        is SearchViewState.ActiveSearch.RefreshingSearchResult -> true
        else -> false
    }
}
