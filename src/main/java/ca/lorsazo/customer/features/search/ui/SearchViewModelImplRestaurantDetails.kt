/*
 * Turns a restaurant stub into a RestaurantDetails navigation event that carries the restaurant's
 * reference.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplRestaurantDetails :
    Function1<SearchStub.RestaurantStub, SearchNavigation.RestaurantDetails> {

    override fun invoke(it: SearchStub.RestaurantStub) =
        SearchNavigation.RestaurantDetails(it.restaurant.reference)

}
