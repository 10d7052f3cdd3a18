/*
 * Keeps only the second argument, so any trigger value yields the cart combined with it.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.cart.model.Cart
import io.reactivex.functions.BiFunction

// Keep only the latest cart

class SecondCart : BiFunction<Any, Cart, Cart> {
    override fun apply(int: Any, secondCart: Cart): Cart =
        secondCart
}
