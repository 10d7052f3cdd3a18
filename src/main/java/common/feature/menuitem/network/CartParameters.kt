/*
 * Bundles the data that describes a cart: the restaurant, customer, order type, optional requested
 * time and referral code, and the line items.
 */
package common.feature.menuitem.network

import common.model.OrderItem
import common.model.OrderType
import common.model.RequestedTime

data class CartParameters(
        val restaurantId: String,
        val customerInformation: CustomerInformation,
        val orderType: OrderType,
        val requestedTime: RequestedTime?,
        val referralCode: String?,
        val orderItems: List<OrderItem>
)
