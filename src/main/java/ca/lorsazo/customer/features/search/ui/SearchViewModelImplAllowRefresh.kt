/*
 * Reports true only for content of the Refreshable SearchContent variant.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplAllowRefresh : Function1<SearchContent, Boolean> {

    override fun invoke(it: SearchContent) = it is SearchContent.Refreshable

}
