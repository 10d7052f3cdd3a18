package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple3
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.functions.Function4

// Create a tuple from the cart, whether its order minimum is met and the breakeven flag

class CartMinimumTuple : Function4<Any, Cart, RestaurantSummary, Boolean, Tuple3<Cart, Boolean, Boolean>> {
    /**
     * The first argument is ignored, and the output order is cart, minimum met, then breakeven
     * flag.
     */
    override fun apply(
        int: Any,
        cart: Cart,
        currentRestaurantCache: RestaurantSummary,
        showBreakevenRequirement: Boolean
    ): Tuple3<Cart, Boolean, Boolean> {
        // The minimum check takes the cart's type as well as its subtotal.
        val cartMinimumMet = currentRestaurantCache.isOrderMinimumMet(cart.type, cart.subtotal)
        return Tuple3(cart, cartMinimumMet, showBreakevenRequirement)
    }
}
