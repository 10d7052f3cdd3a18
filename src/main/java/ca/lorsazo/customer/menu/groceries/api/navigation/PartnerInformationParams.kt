/*
 * Immutable navigation arguments locating a partner by coordinates and order type, with an
 * optional requestedTime.
 */
package ca.lorsazo.customer.menu.groceries.api.navigation

import ca.lorsazo.customer.shim.order.OrderType

data class PartnerInformationParams(
    val partnerId: String,
    val latitude: Double,
    val longitude: Double,
    val orderType: OrderType,
    val requestedTime: Long?,
)
