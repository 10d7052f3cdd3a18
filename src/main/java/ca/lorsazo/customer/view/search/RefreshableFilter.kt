/*
 * True only for content of the Refreshable kind and false otherwise.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object RefreshableFilter : Function<SearchContent, Boolean> {
    override fun apply(s: SearchContent): Boolean = s is SearchContent.Refreshable
}
