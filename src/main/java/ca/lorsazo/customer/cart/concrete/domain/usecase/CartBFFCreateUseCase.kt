/*
 * Creates a cart for a restaurant, seeded with a first item, by calling the injected cart
 * manager's createCart and returning its Result as is.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFCreateUseCase
import ca.lorsazo.customer.kotlin.result.Result

internal class CartBFFCreateUseCase(
    private val cartManager: IBFFCartManager
) : ICartBFFCreateUseCase {
    override suspend operator fun invoke(
        restaurantId: String,
        addCartItem: AddCartItem
    ): Result<CartError, Cart> {
        // Success and failure both pass through unchanged, because this class adds no checks of
        // its own.
        return cartManager.createCart(restaurantId, addCartItem)
    }
}
