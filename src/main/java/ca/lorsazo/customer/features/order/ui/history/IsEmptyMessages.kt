/*
 * Predicate that is true when a cart's message list has no entries.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.cart.api.domain.model.CartMessage

internal object IsEmptyMessages : (List<CartMessage>) -> Boolean {
    override fun invoke(messages: List<CartMessage>): Boolean {
        return messages.isEmpty()
    }
}
