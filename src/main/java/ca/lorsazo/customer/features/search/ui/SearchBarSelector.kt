/*
 * Extracts the search bar state from a full search view state.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchBarSelector : Function1<SearchViewState, SearchBarState> {
  override fun invoke(it: SearchViewState): SearchBarState {
    return it.searchBar
  }
}
