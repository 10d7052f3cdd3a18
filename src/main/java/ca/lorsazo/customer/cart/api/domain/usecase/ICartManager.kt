/*
 * Describes the cart operations that use Arrow's Either, with CartError on the left, and extends
 * ICartStateHandler for the shared cart state.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CartItem

/**
 * Each call answers the updated cart, or the CartError that stopped it.
 */
interface ICartManager : ICartStateHandler {
    suspend fun createCart(partnerId: String, item: CartItem): Either<CartError, Cart>
    /**
     * Accepts a null cart, and supportsQuickAdd defaults to false, so callers may leave it out.
     */
    suspend fun addItem(partnerId: String, cart: Cart?, item: CartItem, supportsQuickAdd: Boolean = false): Either<CartError, Cart>
    suspend fun updateItem(partnerId: String, cart: Cart, item: CartItem): Either<CartError, Cart>
    suspend fun deleteItem(partnerId: String, cart: Cart, item: List<CartItem>): Either<CartError, Cart>
}
