/*
 * Closed set of navigation events for the free-item sheet: dismiss, or add an item.
 */
package ca.lorsazo.customer.features.freeitems.ui

import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams

sealed class FreeItemNavigation {
    object Back : FreeItemNavigation()

    data class AddItem(val params: MenuItemParams) : FreeItemNavigation()
}
