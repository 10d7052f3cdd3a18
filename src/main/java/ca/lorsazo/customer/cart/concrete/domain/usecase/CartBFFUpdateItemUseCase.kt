/*
 * Updates an item in an existing cart by forwarding the cart id and update request to the injected
 * cart manager and returning its Result untouched.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartUpdateItemUseCase
import ca.lorsazo.customer.kotlin.result.Result

internal class CartBFFUpdateItemUseCase(
    private val cartManager: IBFFCartManager
) : ICartUpdateItemUseCase {
    override suspend fun invoke(
        cartId: String,
        updateCartItemRequest: UpdateCartItemRequest
    ): Result<CartError, Cart> {
        // The item is located by cartId here, whereas add and create take a partner or restaurant
        // id.
        return cartManager.updateItem(
            cartId,
            updateCartItemRequest
        )
    }
}
