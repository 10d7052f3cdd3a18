/*
 * Adds app and device headers plus per-request locale and user-token headers to every outgoing
 * request. The app and device headers are built once, at construction, from the config provider.
 * intercept starts from the request's existing headers, appends the static map and then the
 * dynamic map, and swaps the result into a rebuilt request. Because every value is appended, a
 * name already on the request keeps its earlier value alongside the new one.
 */
package ca.lorsazo.customer.network.interceptors.headers

import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.network.interceptors.auth.AuthProvider

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val userAuthProvider: AuthProvider,
    configProvider: IConfigProvider
) : Interceptor {
    companion object {
        const val DI_NAME = "HeadersInterceptor"

        private const val APP_TOKEN_HEADER = "App-Token"
        private const val PLATFORM_HEADER = "Platform"
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val APP_VERSION_HEADER = "App-Version"
        private const val API_VERSION_HEADER = "Api-Version"
        private const val APP_BUILD_HEADER = "App-Build"
        private const val PLATFORM_VERSION_HEADER = "Platform-Version"
        private const val PHONE_MODEL_HEADER = "Model";

        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    }

    /**
     * Filled once in init, so later changes in the config provider do not reach these values.
     */
    internal val staticHeaders: Map<String, String>

    init {
        // System.getProperty returns null when http.agent is unset, and the string template then
        // renders it as the text null.
        val userAgent = "ExampleApp/${configProvider.versionCode} ${System.getProperty("http.agent")}"
        staticHeaders =
            mapOf(
                APP_TOKEN_HEADER to "YOUR_APP_TOKEN",
                PLATFORM_HEADER to "Android",
                USER_AGENT_HEADER to userAgent,
                APP_BUILD_HEADER to configProvider.versionCode,
                APP_VERSION_HEADER to configProvider.versionName,
                API_VERSION_HEADER to configProvider.apiVersion.toString(),
                PLATFORM_VERSION_HEADER to configProvider.release,
                PHONE_MODEL_HEADER to configProvider.model
            )
    }

    /**
     * Built fresh on each request so a locale change or a login or logout shows up on the next
     * call. User-token is present only while fetchAuthToken returns non-null.
     */
    private fun getDynamicHeaders() =
        buildMap{
            put(ACCEPT_LANGUAGE_HEADER, SupportedLocale.getDefault().language)
            userAuthProvider.fetchAuthToken()?.let {
                put("User-token", it)
            }
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.headers.newBuilder()
        // toHeaders checks each name and value and throws IllegalArgumentException on characters
        // OkHttp does not allow in headers.
        val requestHeaders = builder.let {
            it.addAll(staticHeaders.toHeaders())
            it.addAll(getDynamicHeaders().toHeaders())
            it.build()
        }
        // headers() replaces the whole header set, which is why the request's own headers were
        // copied in first.
        return chain.proceed(request.newBuilder().headers(requestHeaders).build())
    }
}
