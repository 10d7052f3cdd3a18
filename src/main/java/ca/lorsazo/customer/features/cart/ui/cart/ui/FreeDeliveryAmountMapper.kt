package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.getOrElse

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/** Amount still needed for free delivery, or 0 when the restaurant has no free delivery offer. */
internal object FreeDeliveryAmountMapper : (Pair<Cart, RestaurantSummary>) -> Long {
        override fun invoke(
            values: Pair<Cart, RestaurantSummary>,
        ): Long {
            val (cart, restaurantSummary) = values
            // Not clamped at zero. For example, minSpend 2000 and subtotal 2500 give -500.
            val freeDeliverySpend = restaurantSummary.freeDelivery.map { it.minSpend - cart.subtotal }

            return freeDeliverySpend.getOrElse { 0L }
        }
    }
