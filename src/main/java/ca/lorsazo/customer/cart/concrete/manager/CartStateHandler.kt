/*
 * Holds the cart in a state flow and keeps the partner provider in step with it. Only a Success
 * state counts as a cart; every other state reads as null through peekCartData, currentCart,
 * getCartItemById and requiresCartWipe. Override warnings travel on a separate shared flow.
 */
package ca.lorsazo.customer.cart.concrete.manager

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CartStateHandler(
    private val currentPartnerProvider: ICurrentPartnerProvider
) : ICartStateHandler {

    private val cartFlow = MutableStatefulFlow<Cart>()
    /**
     * A default MutableSharedFlow has no replay and no buffer. emit suspends until each active
     * collector takes the warning, and a warning emitted with no collectors is lost.
     */
    private val overrideWarningFlow = MutableSharedFlow<Pair<String, CartItem?>>()

    private fun peekCartData(): Cart? {
        return when (val state = cartFlow.currentState) {
            is State.Completed -> null
            is State.Created -> null
            is State.Error -> null
            is State.Loading -> null
            is State.Success -> state.data
        }
    }

    override fun clearCart() {
        // Emits Completed rather than an empty Success, so currentCart reads null afterwards.
        cartFlow.emitCompleted()
        partnerProvider.setPartner(null)
    }

    override fun getCartItemById(menuItemId: String): ca.lorsazo.customer.cart.api.domain.model.CartItem? {
        return peekCartData()?.items?.firstOrNull { it.menuItemId == menuItemId }
    }

    override val currentCart: Cart?
        get() = peekCartData()

    override val currentPartnerId: String?
        get() = currentPartnerProvider.currentPartner?.id

    override val partnerProvider: ICurrentPartnerProvider
        get() = currentPartnerProvider

    override fun observeCart(): MutableStatefulFlow<Cart> = cartFlow

    override fun observeOverrideWarning(): Flow<Pair<String, CartItem?>> = overrideWarningFlow

    override suspend fun overrideCartWarning(item: CartItem?) {
        return overrideWarningFlow.emit(Pair(currentPartnerProvider.currentPartner?.name ?: "", item))
    }

    override fun requiresCartWipe(partnerId: String, cart: Cart?): Boolean {
        // Compares partnerId with the stored cart's restaurant, not with the argument's; the
        // argument only needs to be non-null. Example: with a stored cart for restaurant A,
        // partnerId B gives true. While the flow is loading the peek is null, so any non-null cart
        // gives true.
        return cart != null && peekCartData()?.restaurantId != partnerId
    }

    override fun setCurrentCart(cart: Cart) {
        // Adopts the last displayed partner when no partner is set or when the cart belongs to
        // that partner. Otherwise the current partner is kept.
        if (currentPartnerProvider.currentPartner == null || cart.restaurantId == currentPartnerProvider.lastDisplayedPartner?.id) {
            currentPartnerProvider.setPartner(currentPartnerProvider.lastDisplayedPartner)
        }
        cartFlow.emitSuccess(cart)
    }
}
