/*
 * Builds the Koin graph for HTTP access. Interceptors and a Jackson mapper are created once, and
 * two OkHttp clients combine them: one with the auth and user-id interceptors, one without.
 * Retrofit builders wrap those clients with the shared Jackson converter, and four named Retrofit
 * instances set their base URLs on them. Consumers resolve a Retrofit by its public qualifier
 * constant, while the private qualifiers only link entries inside this module.
 */
package ca.lorsazo.customer.core.network.di

import ca.lorsazo.customer.core.network.interceptors.auth.AuthInterceptor
import ca.lorsazo.customer.core.network.interceptors.error.ErrorInterceptor
import ca.lorsazo.customer.core.network.interceptors.error.IErrorInterceptor
import ca.lorsazo.customer.core.network.interceptors.headers.BuildConfigProvider
import ca.lorsazo.customer.core.network.interceptors.headers.HeadersInterceptor
import ca.lorsazo.customer.core.network.interceptors.headers.IConfigProvider
import ca.lorsazo.customer.core.network.interceptors.userId.UserIdInterceptor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

const val LOGGING_INTERCEPTOR_DI_NAME = "LoggingInterceptor"
private const val OKHTTP_DI_NAME = "okhttp_di_name"
private const val OKHTTP_WITHOUT_AUTH_DI_NAME = "okhttp_di_without_auth_name"
private const val RETROFIT_BUILDER_DI_NAME = "retrofit_builder_di_name"
private const val RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME = "retrofit_builder_di_without_auth_name"
const val API_GATEWAY_DI_NAME = "GatewayApi"
const val API_GATEWAY_WITHOUT_AUTH_DI_NAME = "GatewayWithoutAuthApi"
const val API_LEGACY_DI_NAME = "LegacyApi"
const val API_PAYMENT_DI_NAME = "PaymentApi"

/**
 * Seconds, applied to the connect, read, write and whole-call timeouts; the call timeout caps the
 * total at 120 s even when each phase stays within its own limit.
 */
const val DEFAULT_TIME_OUT = 120L

val network = module {
    single<IConfigProvider> { BuildConfigProvider() }

    single<Interceptor>(named("AuthInterceptor")) { AuthInterceptor(get()) }
    single<Interceptor>(named("HeadersInterceptor")) { HeadersInterceptor(get()) }
    single<Interceptor>(named("UserIdInterceptor")) { UserIdInterceptor(get()) }
    // Resolvable both as a plain Interceptor and as IErrorInterceptor
    single(named("NetworkRequestsErrorInterceptor")) {
        ErrorInterceptor()
    } binds arrayOf(Interceptor::class, IErrorInterceptor::class)

    // BODY level logs headers plus the full request and response bodies.
    single<Interceptor>(named(LOGGING_INTERCEPTOR_DI_NAME)) {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    // OkHttp runs application interceptors in the order added. Headers are set before the auth and
    // user-id steps, and the error interceptor, added last, sits closest to the network and sees
    // each response first on the way back. The cookie jar is resolved from the Koin graph.
    single<OkHttpClient>(named(OKHTTP_DI_NAME)) {
        OkHttpClient.Builder().apply {
            cookieJar(get())
            addInterceptor(get<Interceptor>(named("HeadersInterceptor")))
            addInterceptor(get<Interceptor>(named("AuthInterceptor")))
            addInterceptor(get<Interceptor>(named("UserIdInterceptor")))
            addInterceptor(get<Interceptor>(named("NetworkRequestsErrorInterceptor")))

            connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        }.build()
    }
    // Same as the authenticated client minus the auth and user-id interceptors; because those
    // entries are singles, the header and error interceptor instances are shared between both
    // clients.
    single<OkHttpClient>(named(OKHTTP_WITHOUT_AUTH_DI_NAME)) {
        OkHttpClient.Builder().apply {
            cookieJar(get())
            addInterceptor(get<Interceptor>(named("HeadersInterceptor")))
            addInterceptor(get<Interceptor>(named("NetworkRequestsErrorInterceptor")))
            connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        }.build()
    }

    single<ObjectMapper> {

        // StrictNullChecks makes a null inside a collection or map declared with non-null elements
        // fail deserialization instead of passing through.
        val layoutModule = KotlinModule.Builder()
            .configure(KotlinFeature.StrictNullChecks, true)
            .build()

        // Unknown JSON fields are ignored, and unknown enum values map to the constant marked as
        // the enum's default instead of failing.
        jacksonObjectMapper()
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(layoutModule)
    }

    single<Converter.Factory> {
        JacksonConverterFactory.create(get<ObjectMapper>())
    }

    // A factory, not a single: Retrofit.Builder is mutable and each Retrofit below sets its own
    // base URL and adapters, so one shared builder would carry those settings between APIs.
    factory<Retrofit.Builder>(named(RETROFIT_BUILDER_DI_NAME)) {
        Retrofit.Builder().apply {
            client(get<OkHttpClient>(named(OKHTTP_DI_NAME)))
            addConverterFactory(get())
        }
    }

    // Held as a single, so every consumer receives this same mutable builder; here only the
    // unauthenticated gateway Retrofit configures it.
    single<Retrofit.Builder>(named(RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME)) {
        Retrofit.Builder().apply {
            client(get<OkHttpClient>(named(OKHTTP_WITHOUT_AUTH_DI_NAME)))
            addConverterFactory(get())
        }
    }

    // NetworkResponseAdapterFactory lets service methods return NetworkResponse values that wrap
    // both success and error bodies.
    single<Retrofit>(named(API_GATEWAY_DI_NAME)) {
        get<Retrofit.Builder>(named(RETROFIT_BUILDER_DI_NAME)).apply {
            baseUrl("https://gateway.example/")
            addCallAdapterFactory(NetworkResponseAdapterFactory())
        }.build()
    }
    single<Retrofit>(named(API_GATEWAY_WITHOUT_AUTH_DI_NAME)) {
        get<Retrofit.Builder>(named(RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME)).apply {
            baseUrl("https://gateway.example/")
            addCallAdapterFactory(NetworkResponseAdapterFactory())
        }.build()
    }
    // No NetworkResponse adapter is added, so legacy and payment service methods rely on
    // Retrofit's built-in call adapters.
    single<Retrofit>(named(API_LEGACY_DI_NAME)) {
        get<Retrofit.Builder>(named(RETROFIT_BUILDER_DI_NAME)).apply {
            baseUrl("https://legacy.example/")
        }.build()
    }
    single<Retrofit>(named(API_PAYMENT_DI_NAME)) {
        get<Retrofit.Builder>(named(RETROFIT_BUILDER_DI_NAME)).apply {
            baseUrl("https://payments.example/")
        }.build()
    }
}
