package ca.lorsazo.customer.cart.concrete.data.repository

import android.util.Log

import arrow.core.Either
import arrow.core.catch
import arrow.core.flatten
import arrow.core.left
import arrow.core.right

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.CreateCart
import ca.lorsazo.customer.cart.api.domain.model.UpdateCart
import ca.lorsazo.customer.cart.api.domain.model.ValidateCart
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CreateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.UpdateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ValidateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.network.ILegacyCartNetwork

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cart repository.
 *
 * @property cartNetwork The cart network implementation.
 */
class LegacyCartRepository(
    private val cartNetwork: ILegacyCartNetwork
) : ILegacyCartRepository {
    /**
     * @see ILegacyCartRepository.createCart
     */
    override suspend fun createCart(
        partnerId: String,
        cartParameters: CreateCart
    ): Either<CartError, Cart> = Either.catch {
        // Serialization, the request and parsing run on the IO dispatcher. Anything thrown here is
        // caught by Either.catch and turned into CartError.ServerError by mapLeft. Then flatten
        // merges that with the Either this block returns, so the caller always gets one Either and
        // no exception.
        withContext(Dispatchers.IO) {
            val json = CreateCartJsonAdapter.toJson(model = cartParameters)

            // A non-success response becomes a left value here without throwing, so it bypasses
            // mapLeft and keeps the error carried by the response.
            when (val response = cartNetwork.createCart(
                restaurantId = partnerId,
                parameters = json
            )) {
                is NetworkResponse.Success -> {
                    val result = response.body
                    // If the body cannot be parsed, the thrown exception reaches the caller as a
                    // ServerError rather than a Cart.
                    val cart = CartJsonAdapter.fromJson(json = result)

                    cart.right()
                }
                is NetworkResponse.Error -> CartError.ServerError(
                    error = response.error
                ).left()
            }
        }
    }.mapLeft { error ->
        CartError.ServerError(
            error = error
        )
    }.flatten()

    /**
     * @see ILegacyCartRepository.updateCart
     */
    override suspend fun updateCart(
        partnerId: String,
        cartId: String,
        parameters: UpdateCart
    ): Either<CartError, Cart> = Either.catch {
        // Same flow as createCart: a thrown exception or an error response both end as
        // CartError.ServerError.
        withContext(Dispatchers.IO) {
            val json = UpdateCartJsonAdapter.toJson(model = parameters)
            Log.d("CartRepository", "updateCart: $json")

            when (val response = cartNetwork.updateCart(
                restaurantId = partnerId,
                cartId = cartId,
                parameters = json
            )) {
                is NetworkResponse.Success -> {
                    val result = response.body
                    val cart = CartJsonAdapter.fromJson(json = result)

                    cart.right()
                }
                is NetworkResponse.Error -> CartError.ServerError(
                    error = response.error
                ).left()
            }
        }
    }.mapLeft { error ->
        CartError.ServerError(
            error = error
        )
    }.flatten()

    /**
     * @see ILegacyCartRepository.validateCart
     */
    override suspend fun validateCart(
        partnerId: String,
        cartId: String,
        parameters: ValidateCart
    ): Either<CartError, Cart> = Either.catch {
        // Same flow as createCart: a thrown exception or an error response both end as
        // CartError.ServerError.
        withContext(Dispatchers.IO) {
            val json = ValidateCartJsonAdapter.toJson(model = parameters)

            when (val response = cartNetwork.validateCart(
                restaurantId = partnerId,
                cartId = cartId,
                parameters = json
            )) {
                is NetworkResponse.Success -> {
                    val result = response.body
                    val cart = CartJsonAdapter.fromJson(json = result)

                    cart.right()
                }
                is NetworkResponse.Error -> CartError.ServerError(
                    error = response.error
                ).left()
            }
        }
    }.mapLeft { error ->
        CartError.ServerError(
            error = error
        )
    }.flatten()
}
