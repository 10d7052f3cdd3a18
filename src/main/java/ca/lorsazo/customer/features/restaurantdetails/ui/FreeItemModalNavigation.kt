/*
 * Wraps the given free item parameters in a free item modal navigation value, passing them
 * unchanged.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams

internal object FreeItemModalNavigation : (FreeItemParams) -> RestaurantDetailNavigation.FreeItemModal {
    override fun invoke(offer: FreeItemParams) = RestaurantDetailNavigation.FreeItemModal(offer)
}
