/*
 * Callback that receives a sort option and does nothing with it.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.SortOption

internal object ObserveSortOption : (SortOption) -> Unit {
    override fun invoke(p1: SortOption) {}
}
