/*
 * Accepts a sort option and discards it, with no effect.
 */
package ca.lorsazo.customer.features.search.ui.item

import ca.lorsazo.customer.features.restaurants.data.SortOption

internal object IgnoreSortOption: (SortOption) -> Unit {
    override fun invoke(it: SortOption) {
    }
}
