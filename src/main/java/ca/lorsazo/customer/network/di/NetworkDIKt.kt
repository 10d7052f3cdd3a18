/*
 * Sets up a Koin module for HTTP networking. Interceptors feed two OkHttp clients: one adds the
 * auth and user-id interceptors and the other leaves them out. Each client backs Retrofit builders
 * that differ in call adapters and converters. Each builder then gets a base URL from
 * INetworkProvider, giving named Retrofit instances for the gateway, legacy, BFF and internal BFF
 * endpoints. Koin resolves definitions lazily, so an entry may refer to one declared further down.
 * CookieJar, Moshi.Builder and INetworkProvider must come from some loaded module.
 */
package ca.lorsazo.customer.network.di

import ca.lorsazo.customer.network.interceptors.auth.AuthInterceptor
import ca.lorsazo.customer.network.interceptors.error.ErrorInterceptor
import ca.lorsazo.customer.network.interceptors.error.IErrorInterceptor
import ca.lorsazo.customer.network.interceptors.headerpropagation.HeaderPropagationOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.headerpropagation.HeaderPropagationOkHttpInterceptorImpl
import ca.lorsazo.customer.network.interceptors.headers.HeadersInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptorImpl
import ca.lorsazo.customer.network.interceptors.userId.UserIdInterceptor
import ca.lorsazo.customer.network.model.ApiErrorJsonAdapter
import ca.lorsazo.customer.network.providers.INetworkProvider
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.binds
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * These public constants serve only as Koin qualifier keys, so a value can change without edits
 * elsewhere as long as callers use the constant and no two keys collide.
 */
const val API_LEGACY_AUTH_DI_NAME = "4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0"
const val API_LEGACY_WITHOUT_AUTH_DI_NAME = "LegacyWithoutAuthApi"
const val API_GATEWAY_DI_NAME = "GatewayApi"
const val API_GATEWAY_WITHOUT_AUTH_DI_NAME = "GatewayWithoutAuthApi"
const val LOGGING_INTERCEPTOR_DI_NAME = "LoggingInterceptor"
const val MOSHI_BUILDER = "4E8147D4-E136-449A-ACDA-3CACA02B96A1"
const val OKHTTP_WITHOUT_AUTH_DI_NAME = "okhttp_di_without_auth_name"
const val API_INTERNAL_BFF_WITHOUT_AUTH = "C94C2F75-4ABA-4D13-B50C-F5F516F75638"
const val API_BFF = "87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD"
const val API_BFF_WITHOUT_AUTH = "C94C2F75-4ABA-4D13-B50C-F5F516F75637"
const val MOSHI_JSON_PARSER = "36D920D7-DDD0-4B42-9E93-F9E96CE3D62D"
/**
 * The value is in seconds and is used for the connect, call, read and write timeouts of both
 * clients. callTimeout bounds the whole call, so a request ends after 120 s even if every single
 * read is quick.
 */
const val DEFAULT_TIME_OUT = 120L

/**
 * These private qualifiers only link definitions inside this module. Other files cannot name these
 * clients, builders or the converter factory by constant.
 */
private const val OKHTTP_DI_NAME = "okhttp_di_name"
private const val MOSHI_CONVERTER_FACTORY = "81B23472-9A87-4308-95BB-C2FE95585A8B"
private const val RETROFIT_BUILDER_DI_NAME = "retrofit_builder_di_name"
private const val RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME = "retrofit_builder_di_without_auth_name"
private const val RETROFIT_BUILDER_MOSHI_DI_NAME = "77DDBF92-3374-4F8F-A79F-4D37274BBA45"
private const val RETROFIT_BUILDER_MOSHI_WITHOUT_AUTH_DI_NAME =
    "5EE6E0A6-4AF3-4603-A307-EA6BEE17BDB1"

val network = module {

    // unauthorized
    single<UnauthorizedInterceptor> { get<UnauthorizedOkHttpInterceptor>() }
    // The UnauthorizedInterceptor binding above resolves to this single, so both interface types
    // share one instance.
    single<UnauthorizedOkHttpInterceptor> { UnauthorizedOkHttpInterceptorImpl() }

    single<HeaderPropagationOkHttpInterceptor> { HeaderPropagationOkHttpInterceptorImpl(get()) }

    // Components
    single<Interceptor>(qualifier = named("AuthInterceptor")) { AuthInterceptor(get()) }
    single<Interceptor>(qualifier = named("HeadersInterceptor")) { HeadersInterceptor(get(), get()) }
    single<Interceptor>(qualifier = named("UserIdInterceptor")) { UserIdInterceptor(get()) }

    // This single is bound under both Interceptor and IErrorInterceptor, so the same instance runs
    // in the clients and can be injected as IErrorInterceptor. Lookups by Interceptor still need
    // the qualifier, because several Interceptor singles exist.
    single(qualifier = named("NetworkRequestsErrorInterceptor")) {
        ErrorInterceptor()
    } binds arrayOf(Interceptor::class, IErrorInterceptor::class)

    single<Interceptor>(qualifier = named(LOGGING_INTERCEPTOR_DI_NAME)) { HttpLoggingInterceptor() }

    // OkHttp runs application interceptors in the order they are added on the request and in
    // reverse on the response. HeadersInterceptor therefore sees the request first and the
    // header-propagation interceptor sees the response first, and reordering changes which
    // interceptor observes the others' changes.
    single<OkHttpClient>(qualifier = named(OKHTTP_DI_NAME)) {
        OkHttpClient.Builder().apply {
            cookieJar(get<CookieJar>())
            addInterceptor(get<Interceptor>(named("HeadersInterceptor")))
            addInterceptor(get<Interceptor>(named("AuthInterceptor")))
            addInterceptor(get<Interceptor>(named("UserIdInterceptor")))
            addInterceptor(get<Interceptor>(named("NetworkRequestsErrorInterceptor")))
            addInterceptor(get<HeaderPropagationOkHttpInterceptor>())
            connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        }.build()
    }
    // This client matches the one above, with the same cookie jar and timeouts, but leaves out the
    // Auth and UserId interceptors.
    single<OkHttpClient>(qualifier = named(OKHTTP_WITHOUT_AUTH_DI_NAME)) {
        OkHttpClient.Builder().apply {
            cookieJar(get<CookieJar>())
            addInterceptor(get<Interceptor>(named("HeadersInterceptor")))
            addInterceptor(get<Interceptor>(named("NetworkRequestsErrorInterceptor")))
            addInterceptor(get<HeaderPropagationOkHttpInterceptor>())

            connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        }.build()
    }

    // Retrofit builder
    single(qualifier = named(RETROFIT_BUILDER_DI_NAME)) {
        // This builder is declared as single, while the other builders are factories that hand out
        // a new Builder on every get.
        Retrofit.Builder()
            .apply {
                client(get<OkHttpClient>(named(OKHTTP_DI_NAME)))
                addConverterFactory(get<Converter.Factory>(named(MOSHI_CONVERTER_FACTORY)))
                // Only NetworkResponseAdapterFactory is installed here, with no RxJava2 adapter,
                // so service methods built from this builder must return types that factory
                // adapts.
                addCallAdapterFactory(NetworkResponseAdapterFactory())
            }
    }
    
    // As a factory, this yields a fresh Builder for each get, so the gateway and legacy APIs that
    // use it each set their own baseUrl.
    factory(qualifier = named(RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME)) {
        Retrofit.Builder()
            .apply {
                client(get<OkHttpClient>(named(OKHTTP_WITHOUT_AUTH_DI_NAME)))
                addConverterFactory(get<Converter.Factory>(named(MOSHI_CONVERTER_FACTORY)))
                // Retrofit asks call adapter factories in the order they are added and takes the
                // first that accepts the return type. RxJava2 types are therefore claimed before
                // NetworkResponseAdapterFactory is asked.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addCallAdapterFactory(NetworkResponseAdapterFactory())
            }
    }

    // Retrofit
    // gateway api
    single(qualifier = named(API_GATEWAY_DI_NAME)) {
        // The gateway API uses the authenticated builder. build() copies the builder's current
        // settings into the Retrofit instance it returns.
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_DI_NAME))
            .baseUrl(get<INetworkProvider>().gatewayApiURL)
            .build()
    }

    single(qualifier = named(API_GATEWAY_WITHOUT_AUTH_DI_NAME)) {
        // This uses the same gateway URL over the client without auth interceptors, with RxJava2
        // support.
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME))
            .baseUrl(get<INetworkProvider>().gatewayApiURL)
            .build()
    }

    // legacy api
    single(qualifier = named(API_LEGACY_WITHOUT_AUTH_DI_NAME)) {
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_WITHOUT_AUTH_DI_NAME))
            .baseUrl(get<INetworkProvider>().legacyApiURL)
            .build()
    }

    // The legacy API with auth uses the scalars-plus-Moshi builder on the authenticated client.
    // The legacy API without auth above uses the builder with the RxJava2 adapter, so the allowed
    // service return types differ between the two.
    single(qualifier = named(API_LEGACY_AUTH_DI_NAME)) {
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_MOSHI_DI_NAME))
            .baseUrl(get<INetworkProvider>().legacyApiURL)
            .build()
    }

    // Converter Factory
    single<Converter.Factory>(qualifier = named(MOSHI_CONVERTER_FACTORY)) {
        // Moshi is built from the MOSHI_BUILDER builder with ApiErrorJsonAdapter added. asLenient
        // accepts non-strict JSON such as unquoted names, and withNullSerialization writes null
        // properties as explicit JSON nulls instead of omitting them.
        MoshiConverterFactory.create(
            get<Moshi.Builder>(
                qualifier = named(MOSHI_BUILDER)
            ).add(ApiErrorJsonAdapter)
                .build()
        ).asLenient()
            .withNullSerialization()
    }

    // Retrofit with moshi
    factory(qualifier = named(RETROFIT_BUILDER_MOSHI_DI_NAME)) {
        Retrofit.Builder()
            .apply {
                client(get<OkHttpClient>(named(OKHTTP_DI_NAME)))
                addCallAdapterFactory(NetworkResponseAdapterFactory())
                // Converter factories are asked in order, so Scalars takes String and primitive
                // bodies first, and the other types fall through to Moshi. For example, a String
                // return type yields the raw body text.
                addConverterFactory(ScalarsConverterFactory.create())
                addConverterFactory(
                    get<Converter.Factory>(
                        named(
                            MOSHI_CONVERTER_FACTORY
                        )
                    )
                )
            }
    }

    factory(qualifier = named(RETROFIT_BUILDER_MOSHI_WITHOUT_AUTH_DI_NAME)) {
        Retrofit.Builder()
            .apply {
                // This builder matches the one above but uses the client without the auth and
                // user-id interceptors.
                client(get<OkHttpClient>(named(OKHTTP_WITHOUT_AUTH_DI_NAME)))
                addCallAdapterFactory(NetworkResponseAdapterFactory())
                addConverterFactory(ScalarsConverterFactory.create())
                addConverterFactory(
                    get<Converter.Factory>(
                        named(
                            MOSHI_CONVERTER_FACTORY
                        )
                    )
                )
            }
    }

    // bff object
    single(qualifier = named(API_BFF)) {
        // The BFF API uses the authenticated scalars-plus-Moshi builder.
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_MOSHI_DI_NAME))
            .baseUrl(get<INetworkProvider>().bffApiURL)
            .build()
    }

    single(qualifier = named(API_BFF_WITHOUT_AUTH)) {
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_MOSHI_WITHOUT_AUTH_DI_NAME))
            .baseUrl(get<INetworkProvider>().bffApiURL)
            .build()
    }

    // This uses internalBffApiURL and differs from API_BFF_WITHOUT_AUTH only in its base URL.
    single(qualifier = named(API_INTERNAL_BFF_WITHOUT_AUTH)) {
        get<Retrofit.Builder>(qualifier = named(RETROFIT_BUILDER_MOSHI_WITHOUT_AUTH_DI_NAME))
            .baseUrl(get<INetworkProvider>().internalBffApiURL)
            .build()
    }
}
