package ca.lorsazo.customer.cart.concrete.data.repository

import arrow.core.Either

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CreateCart
import ca.lorsazo.customer.cart.api.domain.model.UpdateCart
import ca.lorsazo.customer.cart.api.domain.model.ValidateCart

/**
 * Every call needs partnerId, unlike IBFFCartRepository. A failed call answers the CartError,
 * a successful one the cart.
 */
interface ILegacyCartRepository {
    suspend fun createCart(partnerId: String, cartParameters: CreateCart): Either<CartError, Cart>
    suspend fun updateCart(
        partnerId: String,
        cartId: String,
        parameters: UpdateCart
    ): Either<CartError, Cart>
    suspend fun validateCart(
        partnerId: String,
        cartId: String,
        parameters: ValidateCart
    ): Either<CartError, Cart>
}
