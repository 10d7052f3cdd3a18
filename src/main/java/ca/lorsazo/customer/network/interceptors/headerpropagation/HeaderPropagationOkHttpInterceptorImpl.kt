/*
 * Adds the name-value pairs from the provider to each outgoing request, calling the provider again
 * for every request so its map may change between calls.
 */
package ca.lorsazo.customer.network.interceptors.headerpropagation

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderPropagationOkHttpInterceptorImpl(
        var headerPropagationProvider: HeaderPropagationProvider
) : HeaderPropagationOkHttpInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = headerPropagationProvider()

        // With nothing to add, the original request goes on and is not rebuilt.
        if (headers.isEmpty()) {
            return chain.proceed(chain.request())
        }

        val requestBuilder = chain.request().newBuilder()
        // addHeader appends, so a name already on the request ends up with both values.
        headers.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
