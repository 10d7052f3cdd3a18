/*
 * Declares the contract for fetching one menu item's details for a restaurant, order type and
 * requested time as an RxJava Single.
 */
package ca.lorsazo.customer.features.menuv2.data

import arrow.core.Either

import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.Single

interface MenuItemNetwork {
    fun getMenuItemDetails(
        restaurantId: String,
        menuItemId: String,
        orderType: OrderType,
        requestedTime: Either<*, *>
    ): Single<types.Either<*, *>>
}
