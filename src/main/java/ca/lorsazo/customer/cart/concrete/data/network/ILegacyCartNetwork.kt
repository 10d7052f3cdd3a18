/*
 * Declares the Retrofit suspend endpoints for restaurant-scoped v3 carts, where every call
 * includes the restaurant id in the path. Each call returns the cart as CartJson in a
 * NetworkResponse with a Unit error body. These paths start with a slash, so they replace the path
 * part of the base URL rather than being appended to it.
 */
package ca.lorsazo.customer.cart.concrete.data.network

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CreateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.UpdateCartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ValidateCartJsonAdapter
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ILegacyCartNetwork {

    /**
     * The cart id used by updateCart and validateCart comes from this response.
     */
    @POST("/v3/restaurants/{restaurantId}/carts/create")
    suspend fun createCart(
            @Path("restaurantId") restaurantId: String,
            @Body parameters: CreateCartJsonAdapter.CreateCartJson): NetworkResponse<CartJsonAdapter.CartJson, Unit>

    /**
     * The whole cart update goes in the body, while both ids in the path select which cart is
     * affected.
     */
    @PUT("/v3/restaurants/{restaurantId}/carts/{cartId}")
    suspend fun updateCart(
            @Path("restaurantId") restaurantId: String,
            @Path("cartId") cartId: String,
            @Body parameters: UpdateCartJsonAdapter.UpdateCartJson): NetworkResponse<CartJsonAdapter.CartJson, Unit>

    /**
     * Validation is a POST with its own body, and the response carries the cart in CartJson form.
     */
    @POST("/v3/restaurants/{restaurantId}/carts/{cartId}/validate")
    suspend fun validateCart(
            @Path("restaurantId") restaurantId: String,
            @Path("cartId") cartId: String,
            @Body parameters: ValidateCartJsonAdapter.ValidateCartJson): NetworkResponse<CartJsonAdapter.CartJson, Unit>
}
