/*
 * Combines the latest restaurant, order type and requested-time result into one Tuple3, for use
 * with an RxJava three-source combining operator.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Either
import arrow.core.Tuple3
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function3

internal class RestaurantDetailDeliveryTupleCombiner : Function3<RestaurantWithMenu, OrderType?, Either<Throwable, RequestedTime>, Tuple3<RestaurantWithMenu, Boolean, Boolean>> {
    /**
     * The restaurant is passed as is; the second flag is true only for DELIVERY, and the third is
     * true when the time lookup succeeded (Right) and false when it failed (Left).
     */
    override fun apply(
        restaurantWithMenu: RestaurantWithMenu,
        orderType: OrderType,
        timeResult: Either<Throwable, RequestedTime>
    ) = Tuple3(restaurantWithMenu, orderType == OrderType.DELIVERY, timeResult.isRight())
}
