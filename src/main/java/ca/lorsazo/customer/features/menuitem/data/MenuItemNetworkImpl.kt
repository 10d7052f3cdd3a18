/*
 * Implements the fetch with a single call to the common MenuItemService, passing the order type as
 * its enum name and the requested time converted to an Instant.
 */
package ca.lorsazo.customer.features.menuitem.data

import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.order.model.toInstant
import ca.lorsazo.customer.shim.order.OrderType
import common.feature.menuitem.network.MenuItemService
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust

class MenuItemNetworkImpl(private val commonNetwork: MenuItemService) : MenuItemNetwork {

    /**
     * The service call is evaluated eagerly as the SingleJust argument, so it runs when this
     * method is invoked, not when the Single is subscribed; the unchecked cast only relabels the
     * generic type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMenuItemDetails(
        restaurantId: String,
        menuItemId: String,
        orderType: OrderType,
        requestedTime: RequestedTime
    ): Single<types.Either<*, *>> {
        // The common module's wrapper is handed to RxJava as a plain Single
        return SingleJust(
            commonNetwork.getMenuItemDetailsFromRestaurant(
                restaurantId = restaurantId,
                menuItemId = menuItemId,
                orderType = orderType.name,
                requestedTime = requestedTime.toInstant()
            )
        ) as Single<types.Either<*, *>>
    }
}
