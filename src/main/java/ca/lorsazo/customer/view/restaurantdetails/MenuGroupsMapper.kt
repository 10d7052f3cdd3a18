/*
 * Rx function that takes a restaurant with its menu and returns that menu's group list.
 */
package ca.lorsazo.customer.view.restaurantdetails

import ca.lorsazo.customer.model.MenuGroup
import ca.lorsazo.customer.model.RestaurantWithMenu

import io.reactivex.functions.Function

internal object MenuGroupsMapper : Function<RestaurantWithMenu, List<MenuGroup>> {
    override fun apply(it: RestaurantWithMenu) = it.menu.menuGroups
}
