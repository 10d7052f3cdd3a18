/*
 * Reads the expanded header height out of a Heights value unchanged.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal object HeaderExpandedMapper : Function<RestaurantsViewModelImpl.Heights, Int> {

    override fun apply(it: RestaurantsViewModelImpl.Heights) = it.headerExpanded
}
