/*
 * Turns each Unit signal into the single FilterDialog navigation event.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplFilterDialog : Function1<Unit, SearchNavigation.FilterDialog> {

    override fun invoke(it: Unit) = SearchNavigation.FilterDialog

}
