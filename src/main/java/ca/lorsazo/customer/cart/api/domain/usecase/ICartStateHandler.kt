/*
 * Gives shared access to the current cart and partner. The cart comes as a mutable stateful flow
 * and override warnings as a flow of a string with an optional item, alongside calls to set a
 * cart, clear it, or test whether it needs wiping.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import kotlinx.coroutines.flow.Flow

interface ICartStateHandler {
    fun observeCart(): MutableStatefulFlow<Cart>
    fun observeOverrideWarning(): Flow<Pair<String, CartItem?>>
    suspend fun overrideCartWarning(item: CartItem?)
    fun getCartItemById(menuItemId: String): CartItem?
    val currentCart: Cart?
    val currentPartnerId: String?
    fun clearCart()
    val partnerProvider: ICurrentPartnerProvider
    fun requiresCartWipe(partnerId: String, cart: Cart?): Boolean
    fun setCurrentCart(cart: Cart)
}
