/*
 * Forwards every ICartStateHandler member to the wrapped cartStateHandler, so a manager holds no
 * cart state of its own. A subclass can still override single members. The handler property is
 * open so that a subclass such as BFFCartManager can redeclare it as its own constructor property.
 */
package ca.lorsazo.customer.cart.concrete.manager

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.kotlin.MutableStatefulFlow

import kotlinx.coroutines.flow.Flow

open class BaseCartManager(
    open val cartStateHandler: ICartStateHandler,
): ICartStateHandler {

    override fun clearCart() {
        cartStateHandler.clearCart()
    }

    override fun getCartItemById(menuItemId: String): CartItem? {
        return cartStateHandler.getCartItemById(menuItemId)
    }

    /**
     * Read from the handler on each access rather than cached, so it reflects the handler's latest
     * state.
     */
    override val currentCart: Cart?
        get() = cartStateHandler.currentCart

    override val currentPartnerId: String?
        get() = cartStateHandler.currentPartnerId

    override val partnerProvider: ICurrentPartnerProvider
        get() = cartStateHandler.partnerProvider

    override fun observeCart(): MutableStatefulFlow<Cart> = cartStateHandler.observeCart()

    override fun observeOverrideWarning(): Flow<Pair<String, CartItem?>> = cartStateHandler.observeOverrideWarning()

    /**
     * Passes both arguments through unchanged; the handler alone makes the decision.
     */
    override fun requiresCartWipe(partnerId: String, cart: Cart?): Boolean {
        return cartStateHandler.requiresCartWipe(partnerId, cart)
    }

    override fun setCurrentCart(cart: Cart) {
        cartStateHandler.setCurrentCart(cart)
    }

    override suspend fun overrideCartWarning(item: CartItem?) {
        cartStateHandler.overrideCartWarning(item)
    }
}
