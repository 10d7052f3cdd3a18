/*
 * Navigation requests from the item search view, as a closed set: two argument-free singletons and
 * three data-carrying targets.
 */
package ca.lorsazo.customer.features.search.ui.item

import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class ItemSearchViewNavigation {
    data object Back : ItemSearchViewNavigation()
    data object FilterDialog : ItemSearchViewNavigation()
    data class GoToRestaurant(val restaurant: RestaurantSummary) : ItemSearchViewNavigation()
    /**
     * Carries the search query alongside the restaurant, unlike GoToRestaurant.
     */
    data class GoToViewAllItems(
        val restaurant: RestaurantSummary,
        val query: String
    ) : ItemSearchViewNavigation()
    data class GoToItemV2(val menuItemParams: MenuItemParams) : ItemSearchViewNavigation()
}
