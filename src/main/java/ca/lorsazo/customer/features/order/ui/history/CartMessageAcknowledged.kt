/*
 * Relays a call to the fragment's cart-message acknowledgement handler.
 */
package ca.lorsazo.customer.features.order.ui.history

class CartMessageAcknowledged(private val fragment: OrderHistoryFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onCartMessageAcknowledged()
    }
}
