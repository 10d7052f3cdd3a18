/*
 * Adds the common headers to every outgoing request before it is sent on.
 */
package common.services

import com.badoo.reaktive.single.Single
import kttp.Request
import kttp.ResponseText
import kttp.interceptors.Interceptor

class HeaderApplicatingInterceptor(
    private val configuration: Configuration,
    private val preferences: Preferences
) : Interceptor {
    /**
     * Reads the user token on every call, so a token change takes effect from the next request
     * onward.
     */
    override fun intercept(chain: Interceptor.Chain): Single<Result<ResponseText>> {
        val request = chain.request()
        // The request's own headers come after the ones built by getHeaders.
        val newHeaders = getHeaders(configuration, preferences.userToken) + request.headers

        // Rebuilds the request with method, url, body and query unchanged; only the headers
        // differ.
        return chain.proceed(
            Request(
                method = request.method,
                url = request.url,
                headers = newHeaders,
                body = request.body,
                query = request.query
            )
        )
    }
}
