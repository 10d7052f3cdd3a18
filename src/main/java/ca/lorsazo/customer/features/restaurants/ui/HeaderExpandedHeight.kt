/*
 * Extracts headerExpanded from a Heights value, returning null when it is null.
 */
package ca.lorsazo.customer.features.restaurants.ui

internal object HeaderExpandedHeight : (RestaurantsViewModelImpl.Heights) -> Int? {
    override fun invoke(p1: RestaurantsViewModelImpl.Heights): Int? = p1.headerExpanded
}
