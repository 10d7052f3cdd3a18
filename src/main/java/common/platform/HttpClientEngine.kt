package common.platform

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.logging.HttpLoggingInterceptor

internal val httpEngine: HttpClientEngine by lazy {
    OkHttp.create {
        // Request and response logging is off for every call through this engine.
        this.addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        })
    }
}
