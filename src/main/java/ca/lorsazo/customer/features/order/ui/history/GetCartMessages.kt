/*
 * Extracts the message list from a cart as is, with no filtering or transformation applied here.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.features.cart.model.Cart

internal object GetCartMessages : (Cart) -> List<CartMessage> {
    override fun invoke(cart: Cart): List<CartMessage> {
        return cart.messages
    }
}
