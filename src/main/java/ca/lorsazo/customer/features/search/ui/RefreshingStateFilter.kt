/*
 * Predicate true while suggested searches or search results are refreshing, in either the inactive
 * or the active search state.
 */
package ca.lorsazo.customer.features.search.ui

internal object RefreshingStateFilter : Function1<SearchViewState, Boolean> {
  override fun invoke(it: SearchViewState): Boolean {
    return it is SearchViewState.InactiveSearch.RefreshingSuggestedSearches || it is SearchViewState.ActiveSearch.RefreshingSearchResult
  }
}
