/*
 * True for any ActiveSearch subtype and false for every other state.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object IsSearching : Function<SearchViewState, Boolean> {
    override fun apply(it: SearchViewState): Boolean = it is SearchViewState.ActiveSearch
}
