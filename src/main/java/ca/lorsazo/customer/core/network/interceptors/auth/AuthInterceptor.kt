/*
 * Adds the user token to outgoing OkHttp requests, based on marker headers the request already
 * carries. The token is fetched from AuthProvider once per request, before any header is checked.
 * A User-token marker requires the token, and an optional-user-token marker uses it only if
 * present. Requests with neither marker pass through unchanged.
 */
package ca.lorsazo.customer.core.network.interceptors.auth

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class AuthInterceptor(private val authProvider: AuthProvider) : Interceptor {
    companion object {
        const val DI_NAME = "AuthInterceptor"
    }

    /**
     * The response is built locally and carries the original request, so the caller sees a 401 for
     * that request.
     */
    private fun buildUnauthorizedErrorResponse(originalRequest: Request): Response {
        return Response.Builder()
            .code(401)
            .message("Auth provider was unable to provide auth token")
            .protocol(Protocol.HTTP_1_1)
            .request(originalRequest)
            .body("".toResponseBody(null))
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val originalHeaders = originalRequest.headers
        val authToken = authProvider.fetchAuthToken()

        // The User-token check comes first, so a request with both markers is treated as required
        // and keeps its optional-user-token header.
        originalRequest = when {
            // The header value is replaced by the real token. With no token, a synthetic 401 with
            // an empty body is returned and the network is never called.
            originalHeaders.contains(TOKEN_HEADER) -> {
                if (authToken == null) {
                    return buildUnauthorizedErrorResponse(originalRequest)
                } else {
                    // Removing before adding leaves exactly one User-token header, holding the
                    // real token instead of the marker value.
                    originalRequest.newBuilder()
                        .removeHeader(TOKEN_HEADER)
                        .addHeader(TOKEN_HEADER, authToken)
                        .build()
                }
            }
            originalHeaders.contains("optional-user-token") -> {
                // The optional marker is always removed; with a null token, the request goes out
                // with no token header at all.
                originalRequest.newBuilder().apply {
                    removeHeader("optional-user-token")
                    if (authToken != null) {
                        addHeader(TOKEN_HEADER, authToken)
                    }
                }.build()
            }
            else -> originalRequest
        }

        return chain.proceed(originalRequest)
    }

    /**
     * Headers.get ignores case in OkHttp, so a marker in any casing matches.
     */
    fun Headers.contains(header: String) = this[header] != null

}
