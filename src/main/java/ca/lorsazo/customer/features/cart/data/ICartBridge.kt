/*
 * Declares the cart operations the app uses: reading, replacing and clearing the cart, setting the
 * cart and last displayed partners, and changing items, with changes and state reported through
 * nullable Observables of CartState.
 */
package ca.lorsazo.customer.features.cart.data

import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import io.reactivex.Observable

interface ICartBridge
{
    fun clearCart()
    fun getCart(): Cart?
    fun getCartState(): Observable<CartState>?
    fun getCurrentPartnerRestaurantName(): String?
    fun removeItem(items: List<OrderItem>): Observable<CartState>?
    fun setCart(cart: Cart)
    fun setCartPartner(partner: Partner)
    fun setLastDisplayedPartner(partner: Partner)
    fun updateCart(item: OrderItem): Observable<CartState>?
}
