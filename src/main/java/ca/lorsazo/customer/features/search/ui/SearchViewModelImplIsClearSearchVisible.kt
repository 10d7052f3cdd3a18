/*
 * Yields true whenever the query is non-empty, and even whitespace counts.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplIsClearSearchVisible : Function1<String, Boolean> {

    override fun invoke(it: String) = it.isNotEmpty()

}
