/*
 * Fills in the current user ID wherever a request URL carries the INJECTED_USER_ID marker, then
 * lets the call continue. The ID comes from a UserIdProvider, and the provider is asked only when
 * the marker is present. URLs without the marker pass through unchanged.
 */
package ca.lorsazo.customer.core.network.interceptors.userId

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class UserIdInterceptor(
    private val userIdProvider: UserIdProvider
) : Interceptor {

    /**
     * Interceptor replaces the INJECTED_USER_ID in the request URL with the user ID.
     * When no user ID is available, a 401 error response is returned instead.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val requestUrl: String = request.url.toString()

        // The check runs on the full URL string, so the marker is found in the path, the query or
        // the host.
        if (requestUrl.contains(INJECTED_USER_ID)) {
            val userId: String? = userIdProvider.fetchUserId()

            userId?.let { notNullUserId ->
                val injectedUrl = requestUrl.replace(INJECTED_USER_ID, notNullUserId)
                val newRequest = request.newBuilder()
                    .url(injectedUrl)
                    .build()

                request = newRequest
            } ?: return createErrorResponse(request)
        }

        return chain.proceed(request)
    }

    /**
     * Built locally without contacting the server; the message and the plain-text body carry the
     * same text, and the original request is attached.
     */
    private fun createErrorResponse(originalRequest: Request) : Response {
        return Response.Builder()
            .code(401)
            .message("UserId provider was unable to provide user id")
            .protocol(Protocol.HTTP_1_1)
            .request(originalRequest)
            .body("UserId provider was unable to provide user id".toResponseBody("text/plain".toMediaType()))
            .build()
    }

    companion object {
        const val DI_NAME = "UserIdInterceptor"
    }
}
