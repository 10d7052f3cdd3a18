/*
 * Predicate true for any SearchViewState.ActiveSearch state, subtypes included.
 */
package ca.lorsazo.customer.features.search.ui

internal object ActiveSearchFilter : Function1<SearchViewState, Boolean> {
  override fun invoke(it: SearchViewState): Boolean {
    return it is SearchViewState.ActiveSearch
  }

}
