/*
 * Assembles the HTTP stack. The two interceptors and a disk cache go into an OkHttpClient. That
 * client, a base URL chosen from the API key and a lenient JSON converter then go into a Retrofit
 * instance wrapped in RetrofitImpl. Each provider builds a new object on every call and nothing is
 * kept between calls, so the caller must build the client first and pass it to
 * providesKotlinRetrofit.
 */
package com.garsatia.core.di.modules

import android.app.Application
import androidx.annotation.Keep
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.networking_interceptors.HandShakeInterceptor
import com.garsatia.core.util.networking_interceptors.HeaderInterceptor
import com.garsatia.core.util.retrofit.RetrofitContract
import com.garsatia.core.util.retrofit.RetrofitImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class NetworkModule {
    @Keep
    companion object {
        private const val OKHTTP: String = "okhttp"
        private const val PUBLISHABLE_KEY = "publishable_key_"
        private const val TEST = "test"
        private const val LIVE = "live"
        private const val UTF8 = "UTF-8"

        // The subdomain is taken from the key segment this many places from the end
        private const val BEFORE_API_KEY_INDEX = 2

        /**
         * 41,943,040 bytes, the upper bound OkHttp's cache may use on disk.
         */
        private const val cacheSize: Int = 40 * 1024 * 1024 // 40MB

        /**
         * Decoding accepts unknown fields and lenient input and replaces null or unknown enum
         * values for non-null fields with their defaults; with explicitNulls off, null properties
         * are left out when encoding.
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

        private const val BASE_URL: String = "https://live.garsatia.click/v2/"
    }

    internal fun deriveBaseUrl(apiKey: String): String {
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

    fun providesHeaderInterceptor(): Interceptor {
        return HeaderInterceptor()
    }

    fun providesHandshakeInterceptor(): Interceptor {
        return HandShakeInterceptor()
    }

    fun providesKotlinOkHttpCache(application: Application): Cache {
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    fun providesKotlinOkHttpClient(
        application: Application,
        cache: Cache?,
        headerInterceptor: Interceptor?,
        handshakeInterceptor: Interceptor?,
    ): OkHttpClient {
        // Interceptors run in the order added, header before handshake; a null one is skipped, and
        // a null cache turns caching off.
        return OkHttpClient.Builder().apply {
            headerInterceptor?.let { addInterceptor(it) }
            handshakeInterceptor?.let { addInterceptor(it) }
            cache(cache)
            readTimeout(timeout = 10, TimeUnit.SECONDS)
            connectTimeout(timeout = 10, TimeUnit.SECONDS)
        }.build()
    }

    fun providesKotlinRetrofit(
        okHttpClient: OkHttpClient,
        apiKey: String,
    ): RetrofitContract {
        return RetrofitImpl(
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
}
