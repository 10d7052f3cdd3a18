/*
 * Maps each Unit event to the single FilterDialog navigation value.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object ToFilterDialog : Function<Unit, SearchNavigation.FilterDialog> {
    override fun apply(it: Unit) = SearchNavigation.FilterDialog
}
