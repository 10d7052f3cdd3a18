/*
 * Turns a cuisine string into a cuisine-details navigation target, passing the text through
 * unchanged.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object StringToCuisineDetails : Function<String, SearchNavigation.CuisineDetails> {
    override fun apply(it: String): SearchNavigation.CuisineDetails =
        SearchNavigation.CuisineDetails(it)
}
