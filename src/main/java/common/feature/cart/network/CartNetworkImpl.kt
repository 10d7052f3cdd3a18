/*
 * Talks to the cart endpoints of the REST API. Each call builds a URL from the configured base URL
 * and the restaurant's path, then sends JSON through the HTTP client. It returns a SingleWrapper
 * around an Either whose failure side becomes CartNetworkError.NetworkError. Create and update
 * serialise the parameters with CartParametersJson.from and take the restaurant id from them.
 */
package common.feature.cart.network

import com.badoo.reaktive.single.SingleWrapper

import common.feature.cart.json.CartJson
import common.feature.cart.json.CartParametersJson
import common.feature.menuitem.network.CartParameters
import common.services.Configuration
import common.services.Preferences

import kttp.JsonHttpClient

import types.Either

class CartNetworkImpl(
  private val configuration: Configuration,
  private val preferences: Preferences,
  private val httpClient: JsonHttpClient
) : CartNetwork {

  /**
   * Posts to the fixed create path, so no cart id is involved, and decodes the reply as CartJson.
   */
  override fun createCart(cartParameters: CartParameters): SingleWrapper<Either<CartNetworkError, CartJson>> {
    val url =
      "${configuration.environment.apiBaseUrl}/restaurants/${cartParameters.restaurantId}/carts/create"

    return SingleWrapper(
      httpClient.postJson<CartJson, CartParametersJson>(
        url = url,
        data = CartParametersJson.from(cartParameters)
      ).mapLeft { CartNetworkError.NetworkError(it) }
    )
  }

  override fun getCart(cartId: String, restaurantId: String): SingleWrapper<Either<CartNetworkError, CartJson>> {
    val url =
      "${configuration.environment.apiBaseUrl}/restaurants/$restaurantId/carts/$cartId"

    return SingleWrapper(
      httpClient.getJson<CartJson>(
        url = url,
      ).mapLeft { CartNetworkError.NetworkError(it) }
    )
  }

  /**
   * Sends a PUT to the same path getCart reads, with the restaurant id taken from cartParameters
   * rather than passed separately.
   */
  override fun updateCart(cartId : String, cartParameters : CartParameters) : SingleWrapper<Either<CartNetworkError, CartJson>> {
    val url =
      "${configuration.environment.apiBaseUrl}/restaurants/${cartParameters.restaurantId}/carts/$cartId"

    return SingleWrapper(
      httpClient.putJson<CartJson, CartParametersJson>(
        url = url,
        data = CartParametersJson.from(cartParameters)
      ).mapLeft { CartNetworkError.NetworkError(it) }
    )
  }
}
