/*
 * Rewrites outgoing requests according to marker headers before passing them on. A request with
 * User-token has its value replaced by the AuthProvider token; if there is no token, it gets a
 * local 401 and never reaches the network. A request with optional-user-token loses that header
 * and gains User-token only when a token exists. Any other request passes through unchanged,
 * though a token is still fetched for it.
 */
package ca.lorsazo.customer.network.interceptors.auth

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * User token authentication required interceptor
 * Add User auth to request url which is annotated with [AUTH]
 */
public class AuthInterceptor(private val authProvider: AuthProvider) : Interceptor {

    public companion object {
        public const val DI_NAME: String = "AuthInterceptor"
    }

    /**
     * Built locally with an empty body; chain.proceed is not called for it.
     */
    private fun buildUnauthorizedErrorResponse(originalRequest: Request): Response {
        return Response.Builder().code(401)
            .message("Auth provider was unable to provide auth token").protocol(Protocol.HTTP_1_1)
            .request(originalRequest).body("".toResponseBody(null)).build()
    }

    fun Headers.contains(header: String) = this[header] != null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val headers = originalRequest.headers

        var request = originalRequest

        val tokenToProvide = authProvider.fetchAuthToken()

        // The required header is checked first, so a request carrying both markers is treated as
        // required.
        if (headers.contains(TOKEN_HEADER)) {
            tokenToProvide?.let {
                request = originalRequest.newBuilder().removeHeader(TOKEN_HEADER)
                    .addHeader(TOKEN_HEADER, it).build()
            } ?: return buildUnauthorizedErrorResponse(originalRequest)
        } else if (headers.contains("optional-user-token")) {
            request = originalRequest.newBuilder().apply {
                removeHeader("optional-user-token")
                tokenToProvide?.let { addHeader(TOKEN_HEADER, it) }
            }.build()
        }

        return chain.proceed(request)
    }
}
