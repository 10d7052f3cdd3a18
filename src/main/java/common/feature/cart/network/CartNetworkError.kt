/*
 * Sealed error type for cart network calls. Its only case wraps a kttp NetworkError.
 */
package common.feature.cart.network

sealed class CartNetworkError {
    data class NetworkError(val error: kttp.NetworkError) : CartNetworkError()
}
