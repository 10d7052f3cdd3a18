/*
 * True for any ActiveSearch state, including each of its subtypes.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplIsSearching : Function1<SearchViewState, Boolean> {

    override fun invoke(it: SearchViewState) = it is SearchViewState.ActiveSearch

}
