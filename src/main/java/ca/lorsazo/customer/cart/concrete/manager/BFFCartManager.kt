/*
 * Sends cart changes to a BFF repository and copies each outcome into the shared cart state. Each
 * repository result passes through handleCartResult, which updates the cart flow and then returns
 * the result. Adding to a cart that belongs to another partner returns CartError.OverridingCart
 * and makes no request. When no cart exists, addItem creates one.
 */
package ca.lorsazo.customer.cart.concrete.manager

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.bffcart.CreateCartBFFRequest
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.concrete.data.provider.ICartParametersProvider
import ca.lorsazo.customer.cart.concrete.data.repository.IBFFCartRepository
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.isSuccess

class BFFCartManager(
    private val cartRepository: IBFFCartRepository,
    override val cartStateHandler: ICartStateHandler,
    private val cartParametersProvider: ICartParametersProvider,
    private val currentPartnerProvider: ICurrentPartnerProvider,
) : BaseCartManager(cartStateHandler), IBFFCartManager {

    /**
     * Every field except the partner and the item comes from cartParametersProvider. It is read at
     * call time, so each new cart gets the current customer, order type and location.
     */
    private fun buildCreateCartParameters(partnerId: String, item: AddCartItem): CreateCartBFFRequest {
        return CreateCartBFFRequest(
            restaurantId = partnerId,
            customerId = cartParametersProvider.customerId,
            orderType = cartParametersProvider.orderType,
            accuracy = cartParametersProvider.accuracy,
            latitude = cartParametersProvider.latitude,
            longitude = cartParametersProvider.longitude,
            requestedTime = cartParametersProvider.requestedTime,
            item = item,
            referralCode = cartParametersProvider.referralCode,
        )
    }

    /**
     * On error, emits the error to the cart flow. On success, stores the new cart. Returns the
     * result unchanged, so callers and observers see the same outcome.
     */
    private fun handleCartResult(
        result: Result<CartError, Cart>
    ): Result<CartError, Cart> {
        when (result) {
            is Result.Error -> observeCart().emitError(result.value)
            is Result.Success -> {
                // A successful response with zero items clears the cart state and unsets the
                // partner rather than storing an empty cart.
                if (result.value.items.isEmpty()) {
                    clearCart()
                } else {
                    setCurrentCart(result.value)
                }
            }
        }
        return result
    }

    override suspend fun addItem(partnerId: String, item: AddCartItem): Result<CartError, Cart> {
        // Captured before emitLoading, because CartStateHandler reports no current cart while its
        // flow is loading.
        val cart = currentCart

        // This check runs before any loading state is emitted, so a refused add leaves the cart
        // flow as it was.
        if (requiresCartWipe(partnerId, cart)) {
            return Result.Error(CartError.OverridingCart(currentPartnerProvider.lastDisplayedPartner?.name))
        }

        observeCart().emitLoading()
        return if (cart == null) {
            createCart(partnerId, item)
        } else {
            cartRepository.addItemToCart(cart.id, item).let(::handleCartResult)
        }
    }

    /**
     * Returns true only when a cart exists for a different restaurant. In that case it first emits
     * an override warning with no item. This method does not change the cart.
     */
    override suspend fun checkCartAndWipeIfRequired(partnerId: String): Boolean {
        val cart = currentCart ?: return false
        if (partnerId == cart.restaurantId) {
            return false
        }
        overrideCartWarning(null)
        return true
    }

    override suspend fun createCart(partnerId: String, item: AddCartItem): Result<CartError, Cart> {
        if (requiresCartWipe(partnerId, currentCart)) {
            return Result.Error(CartError.OverridingCart(currentPartnerProvider.lastDisplayedPartner?.name))
        }
        val cartResult = cartRepository.createCart(buildCreateCartParameters(partnerId, item))
        // Only a successful create records the last displayed partner as the cart's partner. A
        // failed create leaves the partner as it was.
        if (cartResult.isSuccess) {
            cartStateHandler.partnerProvider.setPartner(currentPartnerProvider.lastDisplayedPartner)
        }
        return handleCartResult(cartResult)
    }

    override suspend fun deleteItem(cart: Cart, item: CartItem): Result<CartError, Cart> {
        observeCart().emitLoading()
        // Requires item.id to be non-null; the !! throws otherwise.
        return cartRepository.deleteItem(cart.id, item.id!!).let(::handleCartResult)
    }

    override suspend fun overrideCartWarning(item: CartItem?) {
        cartStateHandler.overrideCartWarning(item)
    }

    override suspend fun updateItem(
        cartId: String,
        item: UpdateCartItemRequest
    ): Result<CartError, Cart> {
        // Unlike addItem and deleteItem, no loading state is emitted before this request.
        return cartRepository.updateCart(cartId, item)
            .let(::handleCartResult)
    }

}
