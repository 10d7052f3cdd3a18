/*
 * Allows checkout unless any cart message has AMOUNT_RESTRICTIONS content; a cart with no messages
 * always passes, since all is true when empty.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.cart.api.domain.model.Content
import ca.lorsazo.customer.features.cart.model.Cart

internal object ShouldAllowCheckoutPredicate : (Cart) -> Boolean {
    override fun invoke(cart: Cart): Boolean =
        cart.messages.all { it.content != Content.AMOUNT_RESTRICTIONS }
}
