/*
 * Maps each Unit signal to a Search tab whose parameters come from a new emptySearch() call on
 * every invocation.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.search.model.emptySearch

internal object SearchTabRelay : Function1<Unit, HomeTab.Search> {
    override fun invoke(it: Unit): HomeTab.Search {
        return HomeTab.Search(emptySearch())
    }
}
