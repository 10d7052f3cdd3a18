/*
 * Fetches menu item details over HTTP from the configured API base URL, passing order type and
 * requested time as query parameters. It maps client failures into MenuItemNetworkError so callers
 * can tell an unavailable item from other errors.
 */
package common.feature.menuitem.network

import common.feature.menuitem.json.MenuItemDetailsJson
import common.services.Configuration
import common.services.Preferences
import kttp.JsonHttpClient
import kttp.NetworkError
import kttp.StatusCode

class MenuItemNetworkImpl(
        private val configuration: Configuration,
        private val preferences: Preferences,
        private val httpClient: JsonHttpClient
) : MenuItemNetwork {
    /**
     * requestedTime is sent as its decimal string, so 1500 becomes requested_time=1500, and both
     * ids are interpolated into the path as given.
     */
    override fun getMenuItemDetails(restaurantId: String, menuItemId: String, orderType: String, requestedTime: Long) =
            httpClient.getJson<MenuItemDetailsJson>(
                    url = "${configuration.environment.apiBaseUrl}/restaurants/$restaurantId/menuitems/$menuItemId",
                    queryParams = kttp.queryOf(
                            "order_type" to orderType,
                            "requested_time" to "$requestedTime"))
                    .mapLeft {
                        when (it) {
                            // A 404 means the item is not available; the body carries the reason
                            is NetworkError.ServerError ->
                                if (it.status == StatusCode(404)) {
                                    // A missing body still yields NotAvailable, with the text
                                    // "empty" as its message.
                                    MenuItemNetworkError.NotAvailable(it.body ?: "empty")
                                } else {
                                    MenuItemNetworkError.NetworkError(it)
                                }
                            else -> MenuItemNetworkError.NetworkError(it)
                        }
                    }
}
