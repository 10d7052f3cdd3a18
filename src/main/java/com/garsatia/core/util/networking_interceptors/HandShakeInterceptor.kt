/*
 * An OkHttp interceptor that passes each request on unchanged and returns the response as
 * received, declared open so subclasses can override intercept.
 */
package com.garsatia.core.util.networking_interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

open class HandShakeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An IOException from proceed propagates to the caller, as declared.
        val response = chain.proceed(request)
        response.handshake
        return response
    }
}
