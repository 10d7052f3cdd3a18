/*
 * Maps a cart to true exactly when it has no alcohol delivery.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Cart

import io.reactivex.functions.Function

object NotAlcoholDeliveryMapper : Function<Cart, Boolean> {
    override fun apply(it: Cart): Boolean = !it.alcoholDelivery
}
