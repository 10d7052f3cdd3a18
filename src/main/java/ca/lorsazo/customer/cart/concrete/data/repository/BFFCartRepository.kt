/*
 * Backs IBFFCartRepository with IBFFCartNetwork. Calls that send a request body first serialize it
 * with the JSON adapter for that request type, then await the network call.
 * NetworkResponse.Success becomes Result.Success, usually with the body parsed by CartJsonAdapter.
 * NetworkResponse.Error becomes Result.Error, with its error wrapped in CartError.ServerError. The
 * class keeps no state beyond the injected network, so the result of a call depends only on its
 * arguments and the server's reply.
 */
package ca.lorsazo.customer.cart.concrete.data.repository

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.ValidateCart
import ca.lorsazo.customer.cart.api.domain.model.bffcart.CreateCartBFFRequest
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartBFFJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.AddCartItemRequestAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemRequestAdapter
import ca.lorsazo.customer.cart.concrete.data.network.IBFFCartNetwork
import ca.lorsazo.customer.kotlin.result.Result

import com.haroldadmin.cnradapter.NetworkResponse

import kotlin.NotImplementedError

internal class BFFCartRepository(
    private val cartNetwork: IBFFCartNetwork
) : IBFFCartRepository {

    /**
     * The request is serialized by CartBFFJsonAdapter before sending, and the reply body is parsed
     * into the new Cart.
     */
    override suspend fun createCart(cartParameters: CreateCartBFFRequest): Result<CartError, Cart> {
        return when (
            val result = cartNetwork.createCart(
                CartBFFJsonAdapter.toJson(cartParameters)
            )
        ) {
            is NetworkResponse.Success -> Result.Success(CartJsonAdapter.fromJson(result.body))
            is NetworkResponse.Error -> Result.Error(CartError.ServerError(result.error))
        }
    }

    /**
     * Only the item request is serialized, by UpdateCartItemRequestAdapter, and cartId goes to the
     * network as a separate argument. The reply is parsed as a whole Cart, not just the changed
     * item.
     */
    override suspend fun updateCart(
        cartId: String,
        updateCartItemRequest: UpdateCartItemRequest
    ): Result<CartError, Cart> {
        return when (
            val result = cartNetwork.updateCartMenuItem(
                cartId,
                UpdateCartItemRequestAdapter.toJson(updateCartItemRequest)
            )
        ) {
            is NetworkResponse.Success -> Result.Success(CartJsonAdapter.fromJson(result.body))
            is NetworkResponse.Error -> Result.Error(CartError.ServerError(result.error))
        }
    }

    override suspend fun validateCart(
        partnerId: String,
        cartId: String,
        parameters: ValidateCart
    ): Result<CartError, Cart> {
        throw NotImplementedError()
    }

    /**
     * No body is built: cartId and lineItem go straight to the network call. Success yields the
     * Cart parsed from the response body.
     */
    override suspend fun deleteItem(
        cartId: String,
        lineItem: String
    ): Result<CartError, Cart> {
        return when (val result = cartNetwork.deleteItem(cartId, lineItem)) {
            is NetworkResponse.Success -> Result.Success(CartJsonAdapter.fromJson(result.body))
            is NetworkResponse.Error -> Result.Error(CartError.ServerError(result.error))
        }
    }

    /**
     * Works like updateCart, but it serializes with AddCartItemRequestAdapter and calls
     * addItemsToCart.
     */
    override suspend fun addItemToCart(
        cartId: String,
        parameters: AddCartItem
    ): Result<CartError, Cart> {
        return when (
            val result = cartNetwork.addItemsToCart(
                cartId,
                AddCartItemRequestAdapter.toJson(parameters)
            )
        ) {
            is NetworkResponse.Success -> Result.Success(CartJsonAdapter.fromJson(result.body))
            is NetworkResponse.Error -> Result.Error(CartError.ServerError(result.error))
        }
    }

    /**
     * Unlike the other calls, the success body goes into Result.Success without CartJsonAdapter,
     * so the network call must already yield CartMenuItemOptions. Errors still map to
     * CartError.ServerError.
     */
    override suspend fun getCartMenuItemDetails(
        cartId: String,
        cartItemId: String
    ): Result<CartError, CartMenuItemOptions> {
        return when (
            val result = cartNetwork.getCartItemDetails(
                cartId,
                cartItemId
            )
        ) {
            is NetworkResponse.Success -> Result.Success(result.body)
            is NetworkResponse.Error -> Result.Error(CartError.ServerError(result.error))
        }
    }
}
