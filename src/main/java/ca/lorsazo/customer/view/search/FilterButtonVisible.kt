/*
 * Makes the filter button visible only while the state is an active search result.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object FilterButtonVisible : Function<SearchViewState, Boolean> {
    override fun apply(s: SearchViewState): Boolean = s is SearchViewState.ActiveSearch.SearchResult
}
