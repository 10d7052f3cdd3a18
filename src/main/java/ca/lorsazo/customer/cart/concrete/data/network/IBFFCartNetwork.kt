/*
 * Declares the Retrofit suspend endpoints for the cart backend under v1/cartV1, keyed by a cart
 * id. Most calls return the updated cart as CartJson wrapped in NetworkResponse, with Unit as the
 * error body type. Because the paths have no leading slash, they resolve relative to the base
 * URL's path.
 */
package ca.lorsazo.customer.cart.concrete.data.network

import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartBFFJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.AddCartItemRequestAdapter
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.UpdateCartItemRequestAdapter
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IBFFCartNetwork {

    /**
     * Creating a cart takes no path id, and the cart id needed by the other calls comes back in
     * the response.
     */
    @POST("v1/cartV1")
    suspend fun createCart(
        @Body parameters: CartBFFJsonAdapter.CreateCartBFFJson): NetworkResponse<CartJsonAdapter.CartJson, Unit>

    @POST("v1/cartV1/{cartId}/items")
    suspend fun addItemsToCart(
        @Path("cartId") cartId: String,
        @Body parameters: AddCartItemRequestAdapter.AddCartItemRequestJson): NetworkResponse<CartJsonAdapter.CartJson, Unit>

    /**
     * Only the cart id is in the path, so the line item being changed must be identified inside
     * the request body.
     */
    @PUT("v1/cartV1/{cartId}/items")
    suspend fun updateCartMenuItem(
        @Path("cartId") cartId: String,
        @Body updateCartItemRequestJson: UpdateCartItemRequestAdapter.UpdateCartItemRequestJson
    ): NetworkResponse<CartJsonAdapter.CartJson, Unit>

    /**
     * The line item is identified by path alone, so this request sends no body.
     */
    @DELETE("v1/cartV1/{cartId}/items/{lineItemId}")
    suspend fun deleteItem(
        @Path("cartId") cartId: String,
        @Path("lineItemId") lineItemId: String
    ): NetworkResponse<CartJsonAdapter.CartJson, Unit>

    /**
     * Unlike the other calls, the success body is parsed straight into the domain type
     * CartMenuItemOptions rather than a JSON wrapper class.
     */
    @GET("v1/cartV1/{cartId}/{cartItemId}/menuItem")
    suspend fun getCartItemDetails(
        @Path("cartId") cartId: String,
        @Path("cartItemId") cartItemId: String
    ): NetworkResponse<CartMenuItemOptions, Unit>
}
