/*
 * Turns the network-layer menu item lookup into the service result: the four request parameters go
 * to MenuItemNetwork, delivery moves onto the given scheduler, and a successful payload becomes
 * the domain model while errors pass through. The secondary constructor supplies the default
 * network implementation and the app's main scheduler.
 */
package common.feature.menuitem.network

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.SingleWrapper
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn

import common.di.AppScope
import common.feature.menuitem.model.MenuItemDetails
import common.services.Configuration
import common.services.Preferences

import kttp.JsonHttpClient

import types.Either

class MenuItemServiceImpl(
    val configuration: Configuration,
    val preferences: Preferences,
    val network: MenuItemNetwork,
    val scheduler: Scheduler,
) : MenuItemService {
    constructor(configuration: Configuration, preferences: Preferences, httpClient: JsonHttpClient) :
        this(configuration, preferences, MenuItemNetworkImpl(configuration, preferences, httpClient), AppScope.mainScheduler)

    override fun getMenuItemDetailsFromRestaurant(
        restaurantId: String,
        menuItemId: String,
        orderType: String,
        requestedTime: Long,
    ): SingleWrapper<Either<MenuItemNetworkError, MenuItemDetails>> {
        return SingleWrapper(
            network.getMenuItemDetails(restaurantId, menuItemId, orderType, requestedTime)
                .observeOn(scheduler)
                .map {
                    // Left is rebuilt so its right-hand type becomes MenuItemDetails; the error
                    // value is passed along unchanged.
                    when (it) {
                        is Either.Left -> Either.Left(it.value)
                        is Either.Right -> Either.Right(it.value.toModel())
                    }
                }
        )
    }
}
