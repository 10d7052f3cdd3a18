/*
 * Wraps the cart's food estimate in an Option, giving None when it is null and Some otherwise.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.features.cart.model.Cart

internal object FoodEstimateOptionMapper : (Cart) -> Option<*> {
    override fun invoke(cart: Cart) = cart.foodEstimate.toOption()
}
