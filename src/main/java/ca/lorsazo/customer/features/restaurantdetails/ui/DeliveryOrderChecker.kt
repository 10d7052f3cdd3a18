/*
 * Returns true only when the restaurant summary is not flagged isDelco and the order type is
 * DELIVERY; a null order type gives false.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal object DeliveryOrderChecker : (Pair<RestaurantSummary, OrderType?>) -> Boolean {
    override fun invoke(pair: Pair<RestaurantSummary, OrderType?>): Boolean {
        val (restaurantSummary, orderType) = pair

        return !restaurantSummary.isDelco and (orderType == OrderType.DELIVERY)
    }
}
