/*
 * Adds an item to the cart for a given partner. It passes the partner id and the item request
 * straight to the injected cart manager and returns that manager's result unchanged.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartBFFAddItemToCartUseCase
import ca.lorsazo.customer.kotlin.result.Result

internal class CartBFFAddItemToCartUseCase(
    private val cartManager: IBFFCartManager
) : ICartBFFAddItemToCartUseCase {
    override suspend operator fun invoke(
        partnerId: String,
        addCartItem: AddCartItem
    ): Result<CartError, Cart> {
        // No validation or mapping happens here, so errors come back as CartError inside the
        // Result.
        return cartManager.addItem(partnerId, addCartItem)
    }
}
