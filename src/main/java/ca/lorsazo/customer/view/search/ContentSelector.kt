/*
 * Returns a search view state's content, so a stream of states can be mapped to content.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object ContentSelector : Function<SearchViewState, SearchContent> {
    override fun apply(s: SearchViewState): SearchContent = s.content
}
