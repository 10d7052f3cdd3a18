/*
 * Models the navigation targets as a closed set: two singletons with no payload and four data
 * classes carrying their arguments, so a `when` over them can be exhaustive.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams

sealed class RestaurantDetailNavigation {

    /**
     * These are objects, so every use shares one instance.
     */
    object Back : RestaurantDetailNavigation()
    object OrderParams : RestaurantDetailNavigation()

    data class AgeGateModal(val webViewData: WebViewData) : RestaurantDetailNavigation()
    data class AllergyDisclaimer(val params: String) : RestaurantDetailNavigation()
    data class MenuDetail(val params: MenuItemParams) : RestaurantDetailNavigation()
    data class FreeItemModal(val params: FreeItemParams) : RestaurantDetailNavigation()
}
