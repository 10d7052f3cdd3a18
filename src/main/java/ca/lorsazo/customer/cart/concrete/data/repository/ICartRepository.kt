/*
 * Declares the suspending cart operations, each returning Left with a CartError on failure or
 * Right with a cart that may be null.
 */
package ca.lorsazo.customer.cart.concrete.data.repository

import arrow.core.Either

import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.Cart as CartObject
import ca.lorsazo.customer.cart.api.domain.model.CreateCart
import ca.lorsazo.customer.cart.api.domain.model.UpdateCart
import ca.lorsazo.customer.cart.api.domain.model.ValidateCart

interface ICartRepository {
    suspend fun createCart(partnerId: String, cartParameters: CreateCart): Either<CartError, CartObject?>
    /**
     * Update and validate take a cartId, so they act on a cart that already exists.
     */
    suspend fun updateCart(
        partnerId: String,
        cartId: String,
        parameters: UpdateCart
    ): Either<CartError, CartObject?>

    suspend fun validateCart(
        partnerId: String,
        cartId: String,
        parameters: ValidateCart
    ): Either<CartError, CartObject?>
}
