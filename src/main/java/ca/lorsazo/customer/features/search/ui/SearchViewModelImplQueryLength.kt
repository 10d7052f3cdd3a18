/*
 * Accepts queries of at least three characters, so "ab" yields false.
 */
package ca.lorsazo.customer.features.search.ui

private object SearchViewModelImplQueryLength : Function1<String, Boolean> {

    override fun invoke(query: String) = query.length >= 3

}
