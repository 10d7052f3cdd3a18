/*
 * Computes how far the cart's subtotal falls short of the restaurant's minimum spend.
 */
package ca.lorsazo.customer.view

import arrow.core.getOrElse
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.RestaurantSummary
import io.reactivex.functions.Function
import kotlin.Pair

internal object OrderMinimumShortfall : Function<Pair<RestaurantSummary, Cart>, Long> {
    override fun apply(pair: Pair<RestaurantSummary, Cart>): Long {
        val (restaurant, cart) = pair
        // No minimum gives 0. A minimum of 2000 with a subtotal of 2500 gives -500, so any surplus
        // comes out negative.
        return restaurant.orderMinimum.map { it.minSpend - cart.subtotal }.getOrElse { 0L }
    }
}
