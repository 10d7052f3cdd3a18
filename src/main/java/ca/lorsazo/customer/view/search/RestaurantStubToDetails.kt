/*
 * Turns a restaurant stub into a navigation to that restaurant's details. Only the restaurant's
 * reference is carried, and the other stub fields are dropped.
 */
package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.ui.adapters.SearchStub
import io.reactivex.functions.Function

object RestaurantStubToDetails : Function<SearchStub.RestaurantStub, SearchNavigation.RestaurantDetails> {
    override fun apply(it: SearchStub.RestaurantStub): SearchNavigation.RestaurantDetails =
        SearchNavigation.RestaurantDetails(it.restaurant.reference)
}
