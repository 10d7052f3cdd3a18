/*
 * Turns cart edits (add, update, delete, create) into complete line-item lists and sends each one
 * to the legacy repository as a whole-cart create or update request. Every public edit rebuilds
 * the full item list from the cart passed in and adds customer and location values from the
 * parameters provider. It then routes the repository's Either result through handleCartResult,
 * which publishes it to the observed cart state. addItem returns an OverridingCart error before
 * doing anything else when requiresCartWipe reports that the existing cart must be replaced.
 */
package ca.lorsazo.customer.cart.concrete.manager

import arrow.core.Either
import arrow.core.left
import arrow.core.tap
import arrow.core.tapLeft
import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.CreateCart
import ca.lorsazo.customer.cart.api.domain.model.UpdateCart
import ca.lorsazo.customer.cart.api.domain.usecase.ICartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.concrete.data.provider.ICartParametersProvider
import ca.lorsazo.customer.cart.concrete.data.repository.ILegacyCartRepository

class LegacyCartManager(
    private val cartRepository: ILegacyCartRepository,
    override val cartStateHandler: ICartStateHandler,
    private val cartParametersProvider: ICartParametersProvider,
    private val currentPartnerProvider: ICurrentPartnerProvider,
) : BaseCartManager(cartStateHandler), ICartManager {

    override suspend fun updateItem(
        partnerId: String,
        cart: Cart,
        item: CartItem,
    ): Either<CartError, Cart> {
        // Every cart line that matches the edited item is swapped for it, and the rest keep their
        // positions. The repository always receives the whole list, not just the change.
        val updateCart = buildUpdateCartParameters(
            cart.id,
            cart.items.map { cartItem ->
                if (itemsMatch(item, cartItem)) {
                    item
                } else {
                    cartItem
                }
            }
        )
        observeCart().emitLoading()
        return cartRepository.updateCart(partnerId, cart.id, updateCart).handleCartResult()
    }

    override suspend fun deleteItem(
        partnerId: String,
        cart: Cart,
        item: List<CartItem>,
    ): Either<CartError, Cart> {
        // Deletion matches by id only. For example, deleting ids [a, b] from cart [a, c, b] sends
        // [c]. A null id in the list also removes every cart item whose id is null.
        val deleteItemIds = item.map { it.id }

        val updateCart = buildUpdateCartParameters(
            cart.id,
            cart.items.filter { it.id !in deleteItemIds }
        )
        observeCart().emitLoading()
        return cartRepository.updateCart(partnerId, cart.id, updateCart).handleCartResult()
    }

    override suspend fun addItem(
        partnerId: String,
        cart: Cart?,
        item: CartItem,
        supportsQuickAdd: Boolean,
    ): Either<CartError, Cart> {
        // No loading state is emitted on this path. The error carries the last displayed partner's
        // name, which may be null.
        if (requiresCartWipe(partnerId, cart)) {
            return CartError.OverridingCart(
                currentPartnerProvider.lastDisplayedPartner?.name
            ).left()
        }
        observeCart().emitLoading()
        // With no cart, a new one is created holding only this item. Otherwise supportsQuickAdd
        // decides whether matching lines are replaced or the item is simply put first.
        return if (cart == null) {
            createCart(partnerId, item)
        } else {
            addOrUpdateItem(partnerId, cart, item, supportsQuickAdd)
        }
    }

    override suspend fun createCart(
        partnerId: String,
        item: CartItem,
    ): Either<CartError, Cart> {
        val newCart = buildCreateCartParameters(partnerId, listOf(item))

        return cartRepository.createCart(partnerId, newCart)
            .tap {
                currentPartnerProvider.setPartner(
                    currentPartnerProvider.lastDisplayedPartner
                )
            }.handleCartResult()
    }

    private suspend fun addOrUpdateItem(
        partnerId: String,
        cart: Cart,
        requestedItem: CartItem,
        updateExistingItems: Boolean,
    ): Either<CartError, Cart> {
        // Without quick add, the new item is always put first, and an existing line for the same
        // menu item stays as a separate line.
        val items = if (updateExistingItems) {
            cart.calculateItems(requestedItem)
        } else {
            buildList {
                add(requestedItem)
                addAll(cart.items)
            }
        }

        val updateCart = buildUpdateCartParameters(cart.id, items)
        return cartRepository.updateCart(partnerId, cart.id, updateCart).handleCartResult()
    }

    // Replaces matching items in place; if none match, the requested item is put in front of the existing ones
    private fun Cart.calculateItems(requestedItem: CartItem): List<CartItem> {
        // Example: a cart [A(menu 1, price 500), B(menu 2, price 300)] with a request for menu 1
        // priced 700 gives [request, B]. A request for menu 3 gives [request, A, B].
        var quickAddMatchFound = false

        val newItems = this.items.map { cartItem ->
            if (shouldUpdateItem(requestedItem, cartItem)) {
                quickAddMatchFound = true
                requestedItem
            } else {
                cartItem
            }
        }
        return if (quickAddMatchFound) newItems else buildList {
            add(requestedItem)
            addAll(this@calculateItems.items)
        }
    }

    /**
     * An empty returned cart goes to clearCart rather than being set and emitted as a success.
     * Only the error path calls emitCompleted here.
     */
    private fun Either<CartError, Cart>.handleCartResult(): Either<CartError, Cart> {
        return this.tap { cart ->
            if (cart.items.isEmpty()) {
                clearCart()
            } else {
                setCurrentCart(cart)
                observeCart().emitSuccess(cart)
            }
        }.tapLeft { cartError ->
            observeCart().emitError(cartError)
            observeCart().emitCompleted()
        }
    }

    private fun buildUpdateCartParameters(
        cartId: String,
        items: List<CartItem>,
    ): UpdateCart {
        // The provider is read each time a request is built, so changes to customer, location or
        // requested time go into the next request.
        return UpdateCart(
            cartId = cartId,
            customerId = cartParametersProvider.customerId,
            orderType = cartParametersProvider.orderType,
            accuracy = cartParametersProvider.accuracy,
            latitude = cartParametersProvider.latitude,
            longitude = cartParametersProvider.longitude,
            requestedTime = cartParametersProvider.requestedTime,
            lineItems = items,
            referralCode = cartParametersProvider.referralCode
        )
    }

    private fun buildCreateCartParameters(
        partnerId: String,
        items: List<CartItem>,
    ): CreateCart {
        return CreateCart(
            partnerId = partnerId,
            customerId = cartParametersProvider.customerId,
            orderType = cartParametersProvider.orderType,
            accuracy = cartParametersProvider.accuracy,
            latitude = cartParametersProvider.latitude,
            longitude = cartParametersProvider.longitude,
            requestedTime = cartParametersProvider.requestedTime,
            lineItems = items,
            referralCode = cartParametersProvider.referralCode
        )
    }

    /**
     * A zero price on either side stops that pair from matching. A zero-priced request therefore
     * always ends up prepended.
     */
    private fun shouldUpdateItem(newItem: CartItem, item: CartItem): Boolean =
        item.menuItemId == newItem.menuItemId && item.priceEach != 0L && newItem.priceEach != 0L

    /**
     * Ids are compared first, and null equals null. A request without an id also falls back to the
     * menu item id. For example, a null-id request for menu 5 replaces every menu-5 line and every
     * null-id line.
     */
    private fun itemsMatch(item: CartItem, cartItem: CartItem) =
        item.id == cartItem.id || (item.id == null && item.menuItemId == cartItem.menuItemId)
}
