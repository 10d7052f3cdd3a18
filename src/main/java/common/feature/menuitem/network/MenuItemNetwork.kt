/*
 * Declares fetching one menu item's details, with MenuItemNetworkError as failure type and
 * MenuItemDetailsJson as result.
 */
package common.feature.menuitem.network

import common.feature.menuitem.json.MenuItemDetailsJson
import types.BIO

interface MenuItemNetwork {
    fun getMenuItemDetails(restaurantId: String, menuItemId: String, orderType: String, requestedTime: Long): BIO<MenuItemNetworkError, MenuItemDetailsJson>
}
