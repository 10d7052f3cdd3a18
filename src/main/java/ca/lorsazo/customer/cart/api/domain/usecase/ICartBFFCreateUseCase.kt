/*
 * Creates a cart for a restaurant, seeded with a first item, through an operator invoke that
 * callers call on the instance directly.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.kotlin.result.Result

interface ICartBFFCreateUseCase {
    suspend operator fun invoke(restaurantId: String, addCartItem: AddCartItem): Result<CartError,Cart>
}
