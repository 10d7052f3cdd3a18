/*
 * Passes a state only when it is RefreshingSuggestedSearches or RefreshingSearchResult, one
 * refreshing case from each search mode, so a stream can filter for refresh activity.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Predicate

object SearchRefreshingStatePredicate : Predicate<SearchViewState> {
    /**
     * Any other InactiveSearch or ActiveSearch state fails this test.
     */
    override fun test(state: SearchViewState): Boolean =
            state is SearchViewState.InactiveSearch.RefreshingSuggestedSearches ||
                    state is SearchViewState.ActiveSearch.RefreshingSearchResult
}
