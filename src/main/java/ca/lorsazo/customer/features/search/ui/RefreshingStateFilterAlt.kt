/*
 * Gives the same result as RefreshingStateFilter using safe casts: a failed as? yields null, so
 * each null check acts as a type test.
 */
package ca.lorsazo.customer.features.search.ui

internal object RefreshingStateFilterAlt : Function1<SearchViewState, Boolean> {
  override fun invoke(it: SearchViewState): Boolean {
    return ((it as? SearchViewState.InactiveSearch.RefreshingSuggestedSearches) != null) || ((it as? SearchViewState.ActiveSearch.RefreshingSearchResult) != null)
  }
}
