/*
 * Holds what is cached to rebuild a cart: restaurant, order type, cart id, location, preparation
 * choice and cache time.
 */
package ca.lorsazo.customer.model

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.ASAP

data class RecreateCart(
    val restaurantId: String,
    val orderType: OrderType,
    val cartId: String,
    val coordinates: Coordinates,
    val orderPreparation: Either<ASAP, RequestTime>,
    val cachedAt: Long
)
