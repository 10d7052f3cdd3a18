/*
 * Wraps a cuisine string in a CuisineDetails navigation event.
 */
package ca.lorsazo.customer.features.search.ui

private object SearchViewModelImplCuisineDetails : Function1<String, SearchNavigation.CuisineDetails> {

    override fun invoke(it: String) = SearchNavigation.CuisineDetails(it)

}
