package ca.lorsazo.customer.cart.api.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartItem

/**
 * Both sides of each Either are star-projected, so callers get untyped values and must check them.
 */
interface ICartManager : ICartStateHandler {
    suspend fun createCart(partnerId: String, item: CartItem): Either<*, *>
    suspend fun addItem(partnerId: String, cart: Cart, item: CartItem, supportsQuickAdd: Boolean = false): Either<*, *>
    suspend fun updateItem(partnerId: String, cart: Cart, item: CartItem): Either<*, *>
    /**
     * Takes a list, so several items can be removed in one call.
     */
    suspend fun deleteItem(partnerId: String, cart: Cart, item: List<CartItem>): Either<*, *>
}
