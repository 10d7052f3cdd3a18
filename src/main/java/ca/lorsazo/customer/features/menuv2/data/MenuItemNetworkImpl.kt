/*
 * Adapts the shared menu item service to the RxJava contract. It sends the order type as its enum
 * name and the requested time as epoch milliseconds, then turns the returned Reaktive single into
 * an RxJava 2 Single.
 */
package ca.lorsazo.customer.features.menuv2.data

import arrow.core.Either

import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.shim.order.OrderType

import com.badoo.reaktive.rxjavainterop.asRxJava2Single
import com.badoo.reaktive.single.SingleWrapper

import common.feature.menuitem.network.MenuItemService

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust

import java.time.Instant

class MenuItemNetworkImpl(private val commonNetwork: MenuItemService): MenuItemNetwork {
    /**
     * The request starts only when the returned Single is subscribed, and each subscriber gets the
     * value the service emits.
     */
    override fun getMenuItemDetails(
        restaurantId: String,
        menuItemId: String,
        orderType: OrderType,
        requestedTime: Either<*, *>
    ): Single<types.Either<*, *>> {
        // A left requestedTime sends the current instant. A right one must be a RequestedTime, and
        // its time in epoch milliseconds plus its padding is sent: 1000 with padding 500 sends
        // 1500. Any other right value throws on the cast.
        val menuItemDetailsFromRestaurant: SingleWrapper<*> = commonNetwork.getMenuItemDetailsFromRestaurant(
            restaurantId = restaurantId,
            menuItemId = menuItemId,
            orderType = orderType.name,
            requestedTime = requestedTime.fold({ Instant.now().toEpochMilli() }, { (it as RequestedTime).let { time -> time.requestedTime.toInstant().toEpochMilli() + time.padding } }),
        )
        // The wrapper's result is emitted as the single's value
        @Suppress("UNCHECKED_CAST")
        return (menuItemDetailsFromRestaurant as SingleWrapper<types.Either<*, *>>).asRxJava2Single()
    }
}
