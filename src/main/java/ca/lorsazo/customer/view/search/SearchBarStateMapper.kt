/*
 * Extracts the searchBar state that every SearchViewState carries, for use as an RxJava map step.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object SearchBarStateMapper : Function<SearchViewState, SearchBarState> {
    override fun apply(state: SearchViewState): SearchBarState =
            state.searchBar
}
