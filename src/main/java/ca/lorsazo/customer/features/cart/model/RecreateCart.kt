/*
 * Carries what is needed to rebuild a cart: restaurant, order type, cart id, location,
 * ASAP-or-requested preparation and the cachedAt timestamp stored with it.
 */
package ca.lorsazo.customer.features.cart.model

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType

data class RecreateCart(
    val restaurantId: String,
    val orderType: OrderType,
    val cartId: String,
    val coordinates: Coordinates,
    val orderPreparation: Either<ASAP, RequestedTime>,
    val cachedAt: Long
)
