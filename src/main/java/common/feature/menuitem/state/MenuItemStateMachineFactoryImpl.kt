/*
 * Builds a state machine for each `create` call with fresh menu item and cart network clients.
 * Those clients share the factory's configuration, preferences and HTTP client, and the formatter
 * comes from `AppScope`.
 */
package common.feature.menuitem.state

import common.di.AppScope
import common.feature.cart.network.CartNetworkImpl
import common.feature.menuitem.network.MenuItemNetworkImpl
import common.services.Configuration
import common.services.Preferences

import kttp.JsonHttpClient

class MenuItemStateMachineFactoryImpl(
    private val configuration: Configuration,
    private val preferences: Preferences,
    private val httpClient: JsonHttpClient
) : MenuItemStateMachineFactory {

    override fun create(startup: MenuItemState.Startup): MenuItemStateMachine =
        MenuItemStateMachineImpl(
            initialState = startup,
            network = MenuItemNetworkImpl(configuration, preferences, httpClient),
            formatter = AppScope.menuItemFormatter,
            cartNetwork = CartNetworkImpl(configuration, preferences, httpClient)
        )
}
