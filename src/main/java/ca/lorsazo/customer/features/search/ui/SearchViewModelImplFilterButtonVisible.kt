/*
 * Shows the filter button only while the state is an active SearchResult.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplFilterButtonVisible : Function1<SearchViewState, Boolean> {

    override fun invoke(it: SearchViewState) = it is SearchViewState.ActiveSearch.SearchResult

}
