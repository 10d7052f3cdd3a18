/*
 * Separates an item reported unavailable from any other transport or server failure.
 */
package common.feature.menuitem.network

sealed class MenuItemNetworkError {
    data class NetworkError(val error: kttp.NetworkError) : MenuItemNetworkError()
    data class NotAvailable(val message: String) : MenuItemNetworkError()
}
