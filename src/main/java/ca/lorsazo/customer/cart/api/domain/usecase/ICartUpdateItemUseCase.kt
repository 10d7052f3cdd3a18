/*
 * Updates an item in the cart given by id through an operator invoke, answering either a CartError
 * or the updated Cart.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.kotlin.result.Result

interface ICartUpdateItemUseCase {
    suspend operator fun invoke(cartId: String, updateCartItemRequest: UpdateCartItemRequest): Result<CartError, Cart>
}
