/*
 * Replaces the INJECTED_USER_ID placeholder in an outgoing OkHttp request URL with the id from
 * UserIdProvider, then sends the rewritten request down the chain. If the provider returns null,
 * chain.proceed is not called and a locally built 401 plain-text response goes back instead. URLs
 * without the placeholder pass through unchanged.
 */
package ca.lorsazo.customer.network.interceptors.userId

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class UserIdInterceptor(
    private val userIdProvider: UserIdProvider
) : Interceptor {
    private fun createErrorResponse(originalRequest: Request): Response =
        Response.Builder()
            .code(401)
            .message("UserId provider was unable to provide user id")
            .protocol(Protocol.HTTP_1_1)
            .request(originalRequest)
            .body(
                "UserId provider was unable to provide user id".toResponseBody(
                    "text/plain".toMediaType()
                )
            )
            .build()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val url = request.url.toString()
        // A plain substring test on the full URL, so the placeholder may sit in the path or the
        // query, and replace swaps every occurrence.
        if (INJECTED_USER_ID in url) {
            val userId: String = userIdProvider.fetchUserId() ?: return createErrorResponse(request)
            val injectedUrl = url.replace(INJECTED_USER_ID, userId)
            request = request.newBuilder()
                .url(injectedUrl)
                .build()
        }
        return chain.proceed(request)
    }
    companion object {
        const val DI_NAME = "UserIdInterceptor"
    }
}
