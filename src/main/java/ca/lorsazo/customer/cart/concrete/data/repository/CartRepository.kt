package ca.lorsazo.customer.cart.concrete.data.repository

import arrow.core.Either
import arrow.core.catch
import arrow.core.flatten
import arrow.core.left
import arrow.core.right

import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.Cart as CartObject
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
 * Every method maps both thrown exceptions and error responses to CartError.ServerError; a
 * successful response can still yield a null cart.
 */
internal class CartRepository(
    private val network: ILegacyCartNetwork
) : ICartRepository {
    // Any non-fatal exception thrown by the call is reported as a server error
    override suspend fun createCart(partnerId: String, cartParameters: CreateCart): Either<CartError, CartObject?> =
        Either.catch {
            // Serializing the request and parsing the response both happen inside this block, so
            // their exceptions are caught too.
            withContext(Dispatchers.IO) {
                when (val response = network.createCart(partnerId, CreateCartJsonAdapter.toJson(cartParameters))) {
                    is NetworkResponse.Success -> CartJsonAdapter.fromJson(response.body).right()
                    is NetworkResponse.Error -> CartError.ServerError(response.error).left()
                }
            }
        }.mapLeft { CartError.ServerError(it) }.flatten()

    /**
     * Either.catch wraps the inner Either, giving Either<Throwable, Either<CartError,
     * CartObject?>>; mapLeft must run before flatten so both left sides are CartError.
     */
    override suspend fun updateCart(partnerId: String, cartId: String, parameters: UpdateCart): Either<CartError, CartObject?> =
        Either.catch {
            withContext(Dispatchers.IO) {
                when (val response = network.updateCart(partnerId, cartId, UpdateCartJsonAdapter.toJson(parameters))) {
                    is NetworkResponse.Success -> CartJsonAdapter.fromJson(response.body).right()
                    is NetworkResponse.Error -> CartError.ServerError(response.error).left()
                }
            }
        }.mapLeft { CartError.ServerError(it) }.flatten()

    /**
     * Validation uses the same error mapping, so a rejected cart surfaces only as ServerError, not
     * as a distinct validation error.
     */
    override suspend fun validateCart(partnerId: String, cartId: String, parameters: ValidateCart): Either<CartError, CartObject?> =
        Either.catch {
            withContext(Dispatchers.IO) {
                when (val response = network.validateCart(partnerId, cartId, ValidateCartJsonAdapter.toJson(parameters))) {
                    is NetworkResponse.Success -> CartJsonAdapter.fromJson(response.body).right()
                    is NetworkResponse.Error -> CartError.ServerError(response.error).left()
                }
            }
        }.mapLeft { CartError.ServerError(it) }.flatten()
}
