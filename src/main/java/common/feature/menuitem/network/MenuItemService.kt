package common.feature.menuitem.network

import com.badoo.reaktive.single.SingleWrapper

import common.feature.menuitem.model.MenuItemDetails

import types.Either

/**
 * Results carry a failure as Either.Left holding the Throwable, and the menu item details as
 * Either.Right.
 */
interface MenuItemService {
    /**
     * gets the details of a menu item from a particular restaurant
     *
     * @param restaurantId API ID of the restaurant to get the menu item from
     * @param menuItemId API ID of the menu item to get details about
     * @param orderType type of the order
     * @param requestedTime requestedTime of the order
     */
    fun getMenuItemDetailsFromRestaurant(
        restaurantId: String,
        menuItemId: String,
        orderType: String,
        requestedTime: Long,
    ): SingleWrapper<Either<MenuItemNetworkError, MenuItemDetails>>
}
