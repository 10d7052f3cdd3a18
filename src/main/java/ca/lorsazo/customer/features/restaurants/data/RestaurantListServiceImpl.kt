/*
 * Maps each order type emitted by the order manager to a display mode. For pickup, the map variant
 * is chosen when the remote config flag is on, and that flag is read again on every emission.
 * isCartDisplayed checks for a current cart only when subscribed.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.DisplayMode

import io.reactivex.Observable

class RestaurantListServiceImpl(
    private val orderManager: OrderManager,
    private val remoteConfigService: RemoteConfigService
) : RestaurantListService {
    override fun displayMode(): Observable<DisplayMode> =
        orderManager.orderType
            .map {
                when (it) {
                    OrderType.DELIVERY -> DisplayMode.DELIVERY
                    OrderType.PICKUP -> {
                        if (remoteConfigService.isPickupMapEnabled()) {
                            DisplayMode.PICKUP_WITH_MAP
                        } else {
                            DisplayMode.PICKUP
                        }
                    }
                }
            }

    override val isCartDisplayed: Observable<Boolean>
        get() = Observable.fromCallable { orderManager.currentCart.isDefined() }
}
