/*
 * Yields true for an ActiveSearch state or any of its subtypes, and false for every other
 * SearchViewState, as an RxJava Function.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object ActiveSearchStateMapper : Function<SearchViewState, Boolean> {
    override fun apply(state: SearchViewState): Boolean =
            state is SearchViewState.ActiveSearch
}
