/*
 * Immutable navigation arguments for a groceries item: item is a star-projected Either, the
 * optional flags default to false and the offer fields to null, but requestedTime has no default
 * and must be passed explicitly.
 */
package ca.lorsazo.customer.menu.groceries.api.navigation

import arrow.core.Either
import ca.lorsazo.customer.shim.order.OrderType

data class GroceriesItemParams(
    val partnerId: String,
    val orderType: OrderType,
    val item: Either<*, *>,
    val menuShowSpecialInstructions: Boolean,
    val comingFromCart: Boolean = false,
    val comingFromItemSearch: Boolean = false,
    val isFreeItem: Boolean = false,
    val offerId: String? = null,
    val offerMinimum: Long? = null,
    val isPopular: Boolean = false,
    val requestedTime: Long?,
)
