/*
 * Adds one fixed header set to every outgoing request, then passes the request down the chain. The
 * set is built once, when the interceptor is constructed, from an IConfigProvider, so each request
 * carries the same values and later provider changes are not seen.
 */
package ca.lorsazo.customer.core.network.interceptors.headers

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(configProvider: IConfigProvider) : Interceptor {

    /**
     * Evaluated once per instance; User-Agent joins the version code with the JVM's http.agent
     * system property.
     */
    internal val staticHeaders: Map<String, String> = mapOf(
        APP_TOKEN_HEADER to UUID_APP_TOKEN,
        PLATFORM_HEADER to "Android",
        USER_AGENT_HEADER to "LorsaZo/${configProvider.versionCode} ${System.getProperty("http.agent")}",
        APP_BUILD_HEADER to configProvider.versionCode,
        APP_VERSION_HEADER to configProvider.versionName,
        ACCEPT_LANGUAGE_HEADER to "en",
        API_VERSION_HEADER to configProvider.apiVersion.toString(),
        PLATFORM_VERSION_HEADER to configProvider.release,
        PHONE_MODEL_HEADER to configProvider.model,
        "User-token" to ""
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addAll appends, so a header the request already has under the same name keeps its value
        // and gains a second one.
        val requestHeaderBuilder = originalRequest.headers.newBuilder().addAll(staticHeaders.toHeaders())
        // headers() replaces the builder's whole header set with the merged one, so no original
        // header is lost.
        val newRequest = originalRequest.newBuilder().headers(requestHeaderBuilder.build()).build()
        return chain.proceed(newRequest)
    }

    companion object {
        const val DI_NAME = "HeadersInterceptor"

        private const val APP_BUILD_HEADER = "App-Build"
        private const val APP_TOKEN_HEADER = "App-Token"
        private const val PLATFORM_HEADER = "Platform"
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val APP_VERSION_HEADER = "App-Version"
        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
        private const val API_VERSION_HEADER = "Api-Version"
        private const val PLATFORM_VERSION_HEADER = "Platform-Version"
        private const val PHONE_MODEL_HEADER = "Model"

        private const val UUID_APP_TOKEN = "APP_TOKEN_PLACEHOLDER"
    }
}
