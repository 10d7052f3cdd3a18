/*
 * Adapts the module ICartManager and ICurrentPartnerProvider to the app's ICartBridge, converting
 * between module and app cart models and mapping results to CartState. Item changes read the
 * stored cart and partner when called, then run the suspending manager call inside rxObservable,
 * so that call starts only when the returned Observable is subscribed. Each change result is
 * reported to analytics before one CartState is emitted, and a Left result becomes
 * CartState.Error.
 */
package ca.lorsazo.customer.features.cart.data

import arrow.core.Either
import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.services.analytics.payloads.ActionStatus
import ca.lorsazo.customer.services.analytics.payloads.CartAction
import ca.lorsazo.customer.services.analytics.payloads.CartInteraction
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxObservable

class OrderManagerCartBridge(private val cartManager: ICartManager, private val currentPartnerProvider: ICurrentPartnerProvider, private val analytics: Analytics) : ICartBridge
{
    override fun clearCart()
    {
        cartManager.clearCart()
    }

    override fun getCart(): ca.lorsazo.customer.features.cart.model.Cart?
    {
        val moduleCart = cartManager.currentCart
        // Yields null when the manager holds no cart; otherwise the module cart is converted to
        // the app model.
        val modelCart = moduleCart?.let { moduleCart.toAppCart() }
        return modelCart
    }

    // Each emission of the manager's cart flow is bridged to RxJava and mapped to an app
    // CartState.
    override fun getCartState(): Observable<CartState> =
        cartManager.observeCart().asObservable().map { it.toAppState() }

    override fun getCurrentPartnerRestaurantName(): String?
    {
        return currentPartnerProvider.currentPartner?.name
    }

    override fun setCart(cart: ca.lorsazo.customer.features.cart.model.Cart)
    {
        cartManager.setCurrentCart(cart.toModuleCart())
    }

    override fun setCartPartner(partner: Partner)
    {
        currentPartnerProvider.setPartner(partner)
    }

    override fun setLastDisplayedPartner(partner: Partner)
    {
        currentPartnerProvider.lastDisplayedPartner = partner
    }

    override fun removeItem(items: List<OrderItem>): Observable<CartState>
    {
        // The cart is captured when removeItem is called, not on subscription, so a cart change in
        // between is not seen by the delete.
        val currentCart = cartManager.currentCart
        return rxObservable<CartState> {
            // With no current cart the Observable completes without emitting a state or tracking
            // anything.
            if (currentCart == null) return@rxObservable
            val moduleCartItems = items.map { it.toModuleCartItem() }
            val moduleCartResponse = cartManager.deleteItem(currentCart.restaurantId, currentCart, moduleCartItems)
            // One analytics event is sent per removed item, each carrying the same response;
            // removing two items in one call tracks two REMOVE events.
            items.forEach { item -> trackAction(CartAction.REMOVE, moduleCartResponse, item) }

            send(moduleCartResponse.convertResponse())
        }
    }

    override fun updateCart(item: OrderItem): Observable<CartState>
    {
        // Both the cart and the last displayed partner are snapshotted at call time and handed to
        // performCartOperation inside the Observable.
        val storedCart = cartManager.currentCart
        val lastDisplayedPartner = currentPartnerProvider.lastDisplayedPartner
        return rxObservable<CartState> {
            val moduleCartResponse = performCartOperation(storedCart, lastDisplayedPartner, item)
            trackAction(CartAction.UPDATE, moduleCartResponse, item)

            send(moduleCartResponse.convertResponse())
        }
    }

    /**
     * Create a request based on the following logic:
     * 1. If either the cart or its restaurant id is null, take the id of the current partner, else of the last displayed partner
     * 2. If the current cart is null, we're working with a fresh cart and so we can add an item
     * 3. If the current cart already contains the item, we update it, otherwise we add it
     */
    private suspend fun performCartOperation(
        currentCart: ca.lorsazo.customer.cart.api.domain.model.Cart?,
        lastDisplayedPartner: Partner?,
        item: OrderItem
    ): Either<CartError, ca.lorsazo.customer.cart.api.domain.model.Cart>
    {
        // The cart's restaurant id wins, then the current partner's id, then the last displayed
        // partner's id; with no cart, no current partner and a last displayed partner, the item
        // goes to that partner. If all are null, the !! below throws NullPointerException, which
        // ends the returned Observable with an error.
        val restaurantId = currentCart?.let { cart -> cart.restaurantId} ?: currentPartnerProvider.currentPartner?.id ?: lastDisplayedPartner?.id

        return when
        {
            currentCart == null -> cartManager.addItem(restaurantId!!, null, item.toModuleCartItem())
            // An item counts as already present when any cart item shares its id, so it is updated
            // rather than added a second time.
            currentCart.items.any { it.id == item.id } -> cartManager.updateItem(restaurantId!!, currentCart, item.toModuleCartItem())
            else ->
            {
                cartManager.addItem(restaurantId!!, currentCart, item.toModuleCartItem())
            }
        }
    }


    // A Right becomes Success holding the converted app cart wrapped with toOption; any Left
    // becomes Error and the CartError detail is dropped.
    private fun Either<CartError, ca.lorsazo.customer.cart.api.domain.model.Cart>.convertResponse(): CartState =
        when (this)
        {
            is Either.Right -> CartState.Success(value = b.toAppCart().toOption())
            is Either.Left -> CartState.Error
        }


    private fun trackAction(
        action: CartAction,
        response: Either<CartError, ca.lorsazo.customer.cart.api.domain.model.Cart>,
        item: OrderItem
    )
    {
        // A failed response is tracked with a null cart and ERROR status, a successful one with
        // the resulting cart and SUCCESS.
        when (response)
        {
            is Either.Right -> trackCartInteraction(response.b, ActionStatus.SUCCESS, Pair(action, item))
            is Either.Left -> trackCartInteraction(null, ActionStatus.ERROR, Pair(action, item))
        }

    }

    private fun trackCartInteraction(
        cart: ca.lorsazo.customer.cart.api.domain.model.Cart?,
        status: ActionStatus,
        action: Pair<CartAction, OrderItem>
    )
    {
        // A null cart is sent as None, and the second CartInteraction field is None on every call
        // from this class.
        analytics.trackGtmPayload(CartInteraction(cart?.toAppCart().toOption(),
                                                  None,
                                                  action.second,
                                                  status,
                                                  action.first))
    }
}
