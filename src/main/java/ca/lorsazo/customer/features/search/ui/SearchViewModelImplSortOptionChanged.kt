/*
 * Discards the chosen sort option and leaves only a Unit signal that it changed.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.features.restaurants.data.SortOption

private object SearchViewModelImplSortOptionChanged : Function1<SortOption, Unit> {

    override fun invoke(it: SortOption) = Unit

}
