/*
 * Callback for a sort option whose body is empty, so the argument is discarded.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.SortOption

internal object ObserveSortOptionAlt : (SortOption) -> Unit {
    override fun invoke(p1: SortOption) {}
}
