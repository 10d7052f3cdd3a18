/*
 * Predicate true only when the search view is in its InactiveSearch.Initial state.
 */
package ca.lorsazo.customer.features.search.ui

internal object InitialStateFilter : Function1<SearchViewState, Boolean> {
  override fun invoke(it: SearchViewState): Boolean {
    return it is SearchViewState.InactiveSearch.Initial
  }
}
