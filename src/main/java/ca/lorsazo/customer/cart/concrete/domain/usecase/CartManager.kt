/*
 * Keeps the customer's current cart as state in a stateful flow and sends add, update and delete
 * requests through the repository. Each mutating call emits Loading and sends a full item list
 * built with the shared request parameters. handleCartResult then turns the repository's Either
 * into Success or Error, or clears the cart when the returned cart has no items. Reads of the
 * current cart only see data while the flow is in Success. The current partner is set when a cart
 * is adopted or created and reset to null when the cart is cleared.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.CreateCart
import ca.lorsazo.customer.cart.api.domain.model.UpdateCart
import ca.lorsazo.customer.cart.api.domain.provider.ICartParametersProvider
import ca.lorsazo.customer.cart.api.domain.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.cart.concrete.data.repository.ICartRepository
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CartManager(
    private val cartRepository: ICartRepository,
    private val cartParametersProvider: ICartParametersProvider,
    private val currentPartnerProvider: ICurrentPartnerProvider
) : ICartManager {

    /**
     * Single source of cart state; peekCartData reads it, so getCurrentCart and getCartItemById
     * return null while it is Loading, Error, Created or Completed.
     */
    private val cartFlow = MutableStatefulFlow<Cart>()
    /**
     * Carries the current partner's name with the item that caused an override; it has no replay,
     * so a warning emitted while nobody collects is not kept.
     */
    private val overrideWarningFlow = MutableSharedFlow<Pair<String, CartItem?>>()

    override fun observeCart(): Flow<Cart> {
        return cartFlow
    }

    override fun getCurrentCart(): Cart? {
        return peekCartData()
    }

    override fun setCurrentCart(cart: Cart) {
        // The last displayed partner is adopted when no partner is set or when the cart belongs to
        // it; otherwise the current partner stays as it is, and the cart is emitted in both cases.
        if (currentPartnerProvider.getCurrentPartner() == null || cart.restaurantId == currentPartnerProvider.getLastDisplayedPartner()?.id) {
            currentPartnerProvider.setPartner(currentPartnerProvider.getLastDisplayedPartner())
        }

        cartFlow.emitSuccess(cart)
    }

    override suspend fun addItem(
        partnerId: String,
        cart: Cart?,
        item: CartItem,
        supportsQuickAdd: Boolean
    ): Either<CartError, Cart> {
        // The check uses the cart held in the flow, not the cart argument. For example, with a
        // non-null cart, a held cart for restaurant "A" and partnerId "B", this returns
        // OverridingCart and emits nothing.
        val wipeRequired = requiresCartWipe(partnerId, cart)
        return when {
            wipeRequired -> {
                Either.Left(CartError.OverridingCart)
            }
            else -> {
                // Loading is emitted only once the request will proceed; handleCartResult later
                // replaces it with the outcome.
                cartFlow.emitLoading()
                when {
                    cart == null -> createCart(partnerId, item)
                    else -> addOrUpdateItem(partnerId, cart, item, supportsQuickAdd)
                }
            }
        }
    }

    override suspend fun updateItem(
        partnerId: String,
        cart: Cart,
        item: CartItem
    ): Either<CartError, Cart> {
        // Every entry that itemsMatch pairs with the edited item is replaced; if none match, the
        // unchanged list is still sent.
        val parameters = buildUpdateCartParameters(
            cart.id,
            cart.items.map { cartItem ->
                if (itemsMatch(item, cartItem)) {
                    item
                } else {
                    cartItem
                }
            }
        )

        cartFlow.emitLoading()

        return cartRepository.updateCart(partnerId, cart.id, parameters)
            .handleCartResult()
    }

    override fun clearCart() {
        cartFlow.emitCompleted()
        currentPartnerProvider.setPartner(null)
    }

    override suspend fun deleteItem(
        partnerId: String,
        cart: Cart,
        item: List<CartItem>
    ): Either<CartError, Cart> {
        // Drops every cart entry whose id appears among the given items; ids not found in the cart
        // are ignored.
        val itemsIds = item.map { list -> list.id }
        val parameters = buildUpdateCartParameters(
            cart.id,
            cart.items.filter { cartItem -> !itemsIds.contains(cartItem.id) }
        )

        cartFlow.emitLoading()

        return cartRepository.updateCart(partnerId, cart.id, parameters)
            .handleCartResult()
    }

    override fun getCartItemById(menuItemId: String): CartItem? {
        val cart = peekCartData() ?: return null
        return cart.items.find { menuItemId == it.menuItemId }
    }

    override fun observeOverrideWarning(): Flow<Pair<String, CartItem?>> {
        return overrideWarningFlow
    }

    override suspend fun overrideCartWarning(cartItem: CartItem?) {
        val partnerName = currentPartnerProvider.getCurrentPartner()?.name ?: ""

        overrideWarningFlow.emit(
            partnerName to cartItem
        )
    }

    private suspend fun addOrUpdateItem(
        partnerId: String,
        cart: Cart,
        item: CartItem,
        supportsQuickAdd: Boolean
    ): Either<CartError, Cart> {
        // With quick add, an entry for the same menu item can be replaced in place; without it,
        // the new item is always prepended, even when that menu item is already in the cart.
        val itemList = if (supportsQuickAdd) {
            calculateItems(cart, item)
        } else {
            listOf(item) + cart.items
        }

        val parameters = buildUpdateCartParameters(cart.id, itemList)

        return cartRepository.updateCart(partnerId, cart.id, parameters)
            .handleCartResult()
    }

    private suspend fun createCart(
        partnerId: String,
        item: CartItem
    ): Either<CartError, Cart> {
        val parameters = buildCreateCartParameters(partnerId, listOf(item))

        val response = cartRepository.createCart(
            partnerId,
            parameters
        )

        // The partner is set only when creation succeeds, so a failed first add leaves the current
        // partner unchanged.
        if (response.isRight()) {
            currentPartnerProvider.setPartner(currentPartnerProvider.getLastDisplayedPartner())
        }

        return response.handleCartResult()
    }

    private fun buildCreateCartParameters(partnerId: String, item: List<CartItem>): CreateCart {
        return CreateCart(
            partnerId,
            cartParametersProvider.getCustomerId(),
            cartParametersProvider.getOrderType(),
            cartParametersProvider.getAccuracy(),
            cartParametersProvider.getLatitude(),
            cartParametersProvider.getLongitude(),
            cartParametersProvider.getRequestedTime(),
            item,
            cartParametersProvider.getReferralCode()
        )
    }

    private fun buildUpdateCartParameters(cartId: String, item: List<CartItem>): UpdateCart {
        return UpdateCart(
            cartId,
            cartParametersProvider.getCustomerId(),
            cartParametersProvider.getOrderType(),
            cartParametersProvider.getAccuracy(),
            cartParametersProvider.getLatitude(),
            cartParametersProvider.getLongitude(),
            cartParametersProvider.getRequestedTime(),
            item,
            cartParametersProvider.getReferralCode()
        )
    }

    private fun peekCartData(): Cart? {
        // Only Success exposes data; every other state counts as having no cart.
        return when (val currentState = cartFlow.getCurrentState()) {
            is State.Completed,
            is State.Created,
            is State.Error,
            is State.Loading -> null
            is State.Success -> currentState.data
        }
    }

    // An empty cart returned by the backend clears the local cart
    private fun Either<CartError, Cart>.handleCartResult(): Either<CartError, Cart> {
        when (this) {
            is Either.Right -> {
                // An empty item list goes through clearCart, which emits Completed and resets the
                // partner rather than emitting an empty Success.
                if (b.items.isEmpty()) {
                    clearCart()
                } else {
                    cartFlow.emitSuccess(b)
                }
            }
            is Either.Left -> {
                cartFlow.emitError(a)
            }
        }
        // The original result is returned unchanged, so callers see the same Either that drove the
        // emitted state.
        return this
    }

    private fun calculateItems(cart: Cart, item: CartItem): List<CartItem> {
        // Every entry that passes shouldUpdateItem is replaced, not just the first. Example: with
        // [a(m1, 500), b(m2, 300)] and a new m1 item priced 700, the result is [new, b]; if the
        // new item is priced 0, it is prepended instead.
        var itemIsCalculated = false

        val calculatedCart = cart.items.map {
            if (shouldUpdateItem(item, it)) {
                itemIsCalculated = true
                item
            } else {
                it
            }
        }

        return if (itemIsCalculated) {
            calculatedCart
        } else {
            listOf(item) + cart.items
        }
    }

    private fun requiresCartWipe(partnerId: String, cart: Cart?): Boolean {
        // A null cart never requires a wipe. With a non-null cart and no Success state, the peek
        // returns null, so a wipe is required.
        return cart != null && peekCartData()?.restaurantId != partnerId
    }

    private fun itemsMatch(item: CartItem, cartItem: CartItem): Boolean {
        return item.id == cartItem.id ||
                (item.id == null && item.menuItemId == cartItem.menuItemId)
    }

    private fun shouldUpdateItem(newItem: CartItem, item: CartItem): Boolean {
        // A zero price on either side blocks replacement, so such items are added as separate
        // entries.
        return item.menuItemId == newItem.menuItemId &&
                item.priceEach != 0L &&
                newItem.priceEach != 0L
    }
}
