/*
 * Wraps a search string in an ItemSearch navigation event.
 */
package ca.lorsazo.customer.features.search.ui

private object SearchViewModelImplItemSearch : Function1<String, SearchNavigation.ItemSearch> {

    override fun invoke(it: String) = SearchNavigation.ItemSearch(it)

}
