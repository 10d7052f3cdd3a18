package com.garsatia.core.util.networking_interceptors

import com.garsatia.core.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Marks every request to the API as JSON from this SDK version (the Authorization header is set per
 * call by EndpointClient).
 */
open class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .header("User-Agent", StringUtils.garsatiaVersion)
            .build()
        return chain.proceed(request)
    }
}
