/*
 * Declares the suspending cart operations that the BFF-backed repository provides. Every operation
 * answers a Result whose error side is CartError. Only createCart takes no cart id, and only
 * validateCart takes a partnerId. Operations that change the cart answer with the whole resulting
 * Cart.
 */
package ca.lorsazo.customer.cart.concrete.data.repository

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.ValidateCart
import ca.lorsazo.customer.cart.api.domain.model.bffcart.CreateCartBFFRequest
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.kotlin.result.Result

interface IBFFCartRepository {
    suspend fun createCart(cartParameters: CreateCartBFFRequest): Result<CartError, Cart>
    suspend fun updateCart(
        cartId: String,
        updateCartItemRequest: UpdateCartItemRequest
    ): Result<CartError, Cart>

    suspend fun validateCart(
        partnerId: String,
        cartId: String,
        parameters: ValidateCart
    ): Result<CartError, Cart>

    suspend fun deleteItem(
        cartId: String,
        lineItem: String
    ): Result<CartError, Cart>

    suspend fun addItemToCart(
        cartId: String,
        parameters: AddCartItem
    ): Result<CartError, Cart>

    /**
     * Reads one item rather than changing the cart, so it answers that item's CartMenuItemOptions
     * instead of a Cart.
     */
    suspend fun getCartMenuItemDetails(
        cartId: String,
        cartItemId: String
    ): Result<CartError, CartMenuItemOptions>
}
