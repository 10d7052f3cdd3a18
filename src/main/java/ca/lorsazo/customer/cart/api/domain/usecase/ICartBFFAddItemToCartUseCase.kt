/*
 * Adds one item to a partner's cart through a suspend operator invoke, so callers can call the
 * instance like a function.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.kotlin.result.Result

interface ICartBFFAddItemToCartUseCase {
    suspend operator fun invoke(partnerId: String, addCartItem: AddCartItem): Result<CartError, Cart>
}
