package ca.lorsazo.customer.cart.concrete.data.repository

import arrow.core.Either

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CreateCart
import ca.lorsazo.customer.cart.api.domain.model.UpdateCart
import ca.lorsazo.customer.cart.api.domain.model.ValidateCart

/**
 * Every call needs partnerId, unlike IBFFCartRepository. The error side of Either is untyped, so
 * callers can only tell that a call failed.
 */
interface ILegacyCartRepository {
    suspend fun createCart(partnerId: String, cartParameters: CreateCart): Either<*, Cart>
    suspend fun updateCart(
        partnerId: String,
        cartId: String,
        parameters: UpdateCart
    ): Either<*, Cart>
    suspend fun validateCart(
        partnerId: String,
        cartId: String,
        parameters: ValidateCart
    ): Either<*, Cart>
}
