/*
 * Declares the cart operations as suspend calls that return a Result, with CartError on the
 * failure side and the resulting Cart on success. It also extends ICartStateHandler for access to
 * the shared cart state.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.kotlin.result.Result

interface IBFFCartManager : ICartStateHandler {
    suspend fun createCart(partnerId: String, item: AddCartItem): Result<CartError, Cart>
    suspend fun addItem(partnerId: String, item: AddCartItem): Result<CartError, Cart>
    /**
     * Update is keyed by cart id, while create and add are keyed by partner id.
     */
    suspend fun updateItem(cartId: String, item: UpdateCartItemRequest): Result<CartError, Cart>
    suspend fun deleteItem(cart: Cart, item: CartItem): Result<CartError, Cart>
    suspend fun checkCartAndWipeIfRequired(partnerId: String): Boolean
    /**
     * Exposes a state handler as a property, although the interface already extends
     * ICartStateHandler itself.
     */
    val cartStateHandler: ICartStateHandler
}
