/*
 * Provides the same HTTP chain for worker scope, from interceptors through OkHttpClient and
 * Retrofit up to an EndpointService. Each provider first returns an instance stored by initModule
 * and builds a fresh one only when none was stored. The stored instances live in the companion, so
 * they are shared by every WorkerModule in the process and hold until initModule is called again.
 * initModule must run before the providers for its instances to be used. Unlike NetworkModule, the
 * client built here has no disk cache.
 */
package com.garsatia.core.di.modules

import androidx.annotation.Keep
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.garsatia.core.di.scopes.WorkerScope
import com.garsatia.core.repository.remote.EndpointClient
import com.garsatia.core.repository.remote.EndpointService
import com.garsatia.core.util.coroutines.BaseCoroutineContext
import com.garsatia.core.util.coroutines.CoroutineContextProvider
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.networking_interceptors.HandShakeInterceptor
import com.garsatia.core.util.networking_interceptors.HeaderInterceptor
import com.garsatia.core.util.retrofit.RetrofitContract
import com.garsatia.core.util.retrofit.RetrofitImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class WorkerModule {
    @Keep
    companion object {
        private const val OKHTTP: String = "okhttp"
        private const val PUBLISHABLE_KEY = "publishable_key_"
        private const val TEST = "test"
        private const val LIVE = "live"
        private const val UTF8 = "UTF-8"

        // The subdomain is taken from the key segment this many places from the end
        private const val BEFORE_API_KEY_INDEX = 2

        private const val BASE_URL: String = "https://live.garsatia.click/v2/"

        /**
         * Same settings as NetworkModule's converter, so workers decode responses the same way.
         */
        private val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = true
            coerceInputValues = true
            explicitNulls = false
        }

        private fun logOkHttpMessage(message: String) {
            LogWrapper.d(OKHTTP, message)
        }

        /**
         * All null until initModule fills them; nothing in the class resets them, so a later
         * initModule call is the only way to swap them.
         */
        private var endpointClient: EndpointService? = null
        private var retrofit: RetrofitContract? = null
        private var okHttpClient: OkHttpClient? = null
        private var handshakeInterceptor: HandShakeInterceptor? = null
        private var headerInterceptor: HeaderInterceptor? = null
        private var coroutineContextProvider: BaseCoroutineContext? = null

        /**
         * Each argument is non-null, so after one call every provider below returns these stored
         * objects instead of building its own.
         */
        @JvmStatic
        fun initModule(
            coroutineContextProvider: BaseCoroutineContext,
            headerInterceptor: HeaderInterceptor,
            handshakeInterceptor: HandShakeInterceptor,
            okHttpClient: OkHttpClient,
            retrofit: RetrofitContract,
            endpointClient: EndpointService,
        ) {
            this@Companion.coroutineContextProvider = coroutineContextProvider
            this@Companion.headerInterceptor = headerInterceptor
            this@Companion.handshakeInterceptor = handshakeInterceptor
            this@Companion.okHttpClient = okHttpClient
            this@Companion.retrofit = retrofit
            this@Companion.endpointClient = endpointClient
        }
    }

    private fun deriveBaseUrl(apiKey: String): String {
        return if (apiKey.startsWith(PUBLISHABLE_KEY)) {
            val components = apiKey.substring(PUBLISHABLE_KEY.length)
                .split("_")
            val userIdSubdomain = components.getOrNull(components.size - BEFORE_API_KEY_INDEX)
            if (components.size < BEFORE_API_KEY_INDEX || userIdSubdomain == TEST ||
                userIdSubdomain == LIVE || userIdSubdomain == null
            ) {
                BASE_URL
            } else {
                "https://${URLEncoder.encode(userIdSubdomain, UTF8)}.garsatia.click/v2/"
            }
        } else {
            BASE_URL
        }
    }

    @WorkerScope
    fun providesContextCoroutineProvider(): BaseCoroutineContext {
        return coroutineContextProvider ?: CoroutineContextProvider()
    }

    @WorkerScope
    fun providesHeaderInterceptor(): Interceptor {
        return headerInterceptor ?: HeaderInterceptor()
    }

    @WorkerScope
    fun providesHandshakeInterceptor(): Interceptor {
        return handshakeInterceptor ?: HandShakeInterceptor()
    }

    @WorkerScope
    fun providesKotlinOkHttpClient(
        headerInterceptor: Interceptor?,
        handshakeInterceptor: Interceptor?,
    ): OkHttpClient {
        // When a client was stored, the interceptor arguments are ignored; otherwise they are
        // added header first, then handshake, with 10-second read and connect timeouts.
        return okHttpClient ?: OkHttpClient.Builder().run {
            headerInterceptor?.let { addInterceptor(it) }
            handshakeInterceptor?.let { addInterceptor(it) }
            readTimeout(timeout = 10, TimeUnit.SECONDS)
            connectTimeout(timeout = 10, TimeUnit.SECONDS)
            build()
        }
    }

    @WorkerScope
    fun providesKotlinRetrofit(
        okHttpClient: OkHttpClient,
        apiKey: String,
    ): RetrofitContract {
        // A stored Retrofit wins over apiKey, so the base URL is then whatever that instance was
        // built with.
        return retrofit ?: RetrofitImpl(
            Retrofit.Builder()
                .baseUrl(deriveBaseUrl(apiKey))
                .addConverterFactory(
                    @OptIn(ExperimentalSerializationApi::class)
                    json.asConverterFactory("application/json".toMediaType()),
                )
                .callFactory(okHttpClient)
                .build(),
        )
    }

    @WorkerScope
    fun provideEndpointClient(
        retrofitClient: RetrofitContract,
    ): EndpointService {
        // retrofitClient is used only when no EndpointService was stored.
        return endpointClient ?: EndpointClient(retrofitClient)
    }
}
