/*
 * Declares a fetch of one menu item's details for a restaurant, order type and requested time,
 * emitting an untyped Either.
 */
package ca.lorsazo.customer.features.menuitem.data

import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Single

interface MenuItemNetwork {
    fun getMenuItemDetails(
        restaurantId: String,
        menuItemId: String,
        orderType: OrderType,
        requestedTime: RequestedTime
    ): Single<types.Either<*, *>>
}
