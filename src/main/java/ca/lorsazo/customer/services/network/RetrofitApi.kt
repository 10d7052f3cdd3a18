/*
 * Builds one configured Retrofit instance and turns RxJava results into Either values that hold
 * either the payload or a NetworkError. The constructor adds logging, header, maintenance and
 * unauthorized interceptors to the supplied OkHttp builder. It then sets the base URL, two call
 * adapters, the scalars converter and whatever converter the JsonParser registers. Each translate
 * helper maps a successful emission to Right and an error to Left through translateError.
 * translateError splits HTTP failures, which carry an optionally decoded ApiError body, from every
 * other throwable, which is treated as a connection error.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.toOption

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.CustomerAndToken
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.environment.Configuration

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

open class RetrofitApi(
    private val clientBuilder: OkHttpClient.Builder,
    private val config: Configuration,
    private val preferences: IAuthenticationPreferences,
    private val jsonParser: JsonParser,
    private val apiUrl: String,
    private val httpLoggingInterceptor: Interceptor,
    private val maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    private val unauthorizedInterceptor: UnauthorizedOkHttpInterceptor
) {

    /**
     * Assigned once, at the end of init, after every interceptor and factory has been added.
     */
    internal val retrofit: Retrofit

    init {
        // Adds the app, platform and user headers to every request
        val headerInterceptor: Interceptor = Interceptor { chain ->
            val newRequest = chain.request()
                .newBuilder()
                .addHeader("App-Token", config.appToken)
                .addHeader("App-Build", config.appBuild.toString())
                .addHeader("App-Version", config.appVersion)
                .addHeader("Accept-Language", SupportedLocale.default.language)
                .addHeader("Api-Version", config.apiVersion)
                .addHeader("Platform", config.platform)
                .addHeader("User-Agent", config.userAgent)
                .addHeader("Platform-Version", config.platformVersion)
                .addHeader("Model", config.model)
                .addHeader(
                    "User-Token",
                    preferences.unsafeGetUserToken().orEmpty()
                )
                .build()
            // The user token is read on each request, so a token stored after construction is
            // still sent; with no token, orEmpty still sends the header, with an empty value.
            chain.proceed(newRequest)
        }

        // Interceptors are appended to the builder passed in, not to a copy. OkHttp runs
        // application interceptors in the order added, so logging is outermost and sees the
        // request before the headers below are added.
        clientBuilder.addInterceptor(httpLoggingInterceptor)
        clientBuilder.addInterceptor(headerInterceptor)
        clientBuilder.addInterceptor(maintenanceInterceptor)
        clientBuilder.addInterceptor(unauthorizedInterceptor)
        // Retrofit consults factories in the order they are added: the Rx adapter is tried before
        // NetworkResponseAdapterFactory, and the scalars converter before the parser's converter.
        val retrofitBuilder = Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
        // The parser adds its own converter factory here, after the scalars converter.
        jsonParser.registerConverterFactory(retrofitBuilder)
        retrofit = retrofitBuilder.build()
    }

    /**
     * Reads the error body as a string and asks the parser for an ApiError. Returns None when
     * there is no response, no body or a body that does not decode. Reading with string() consumes
     * the body, so it can be read only once.
     */
    private fun decodeErrorBody(exception: HttpException): Option<ApiError> {
        val body = exception.response()?.errorBody()?.string()
        val jsonBody = Option.fromNullable(body)
        val error = jsonBody.flatMap {
            jsonParser.decodeApiError(it)
        }
        // For example, a 422 whose body fails to decode is logged, while a 503 or an empty body
        // yields None without logging.
        if (error.isEmpty()) {
            // Logs a non-empty body below 500 that could not be decoded as an api error
            val invalidBodyError = exception.response().toOption()
                .filter { it.code() < 500 && !body.isNullOrEmpty() }
                .flatMap {
                    val ex =
                        Exception(
                            "Invalid Api Error Body. url=${it.raw()
                                .request.url}, body=$body"
                        )
                    ex.toOption()
                }

            // Logging is the only side effect here; the returned value is the same None either
            // way.
            invalidBodyError.fold({}, { Timber.e(it) })
        }
        return error
    }

    /**
     * onErrorReturn turns the first error into a single Left emission, after which the stream
     * completes, so subscribers never get onError. The cast widens Right so the map's type matches
     * the Left.
     */
    internal fun <T : Any> translateBasicResponse(observable: Observable<T>): Observable<Either<NetworkError, T>> {
        return observable.map { value ->
            Either.Right(value) as Either<NetworkError, T>
        }.onErrorReturn { throwable: Throwable ->
            Either.Left(translateError(throwable))
        }
    }

    /**
     * The Single counterpart: a failure becomes a successful Single that holds a Left.
     */
    internal fun <T : Any> translateBasicResponseSingle(source: Single<T>): Single<Either<NetworkError, T>> {
        return source.map { value ->
            Either.Right(value) as Either<NetworkError, T>
        }.onErrorReturn { throwable: Throwable ->
            Either.Left(translateError(throwable))
        }
    }

    /**
     * An HttpException becomes an HttpError with its status code and optional decoded body. Any
     * other throwable is logged and becomes a ConnectionError, whose message falls back to
     * toString when there is no localized message.
     */
    internal fun translateError(throwable: Throwable): NetworkError {
        return when (throwable) {
            is HttpException -> {
                val errorBody = decodeErrorBody(throwable)
                val code = throwable.code()
                HttpError(code = code, apiError = errorBody)
            }
            else -> {
                Timber.e(throwable, "Translating throwable to connection error")
                val message = throwable.localizedMessage ?: throwable.toString()
                ConnectionError(message)
            }
        }
    }

    /**
     * A member extension, so it can be called only where a RetrofitApi is the dispatch receiver,
     * such as inside a subclass.
     */
    internal fun <T : Any> Single<T>.translateNetworkResponse(): Single<Either<NetworkError, T>> =
        compose { translateBasicResponseSingle(it) }

    /**
     * Splits CustomerAndToken into Tuple2(customer, token). Errors map the same way as in
     * translateBasicResponse.
     */
    internal fun translateSignInResponse(observable: Observable<CustomerAndToken>): Observable<Either<NetworkError, Tuple2<Customer, String>>> =
        observable.map { value ->
            val output =
                Tuple2(
                    a = value.customer,
                    b = value.token
                )
            Either.Right(output) as Either<NetworkError, Tuple2<Customer, String>>
        }.onErrorReturn { throwable: Throwable ->
            Either.Left(translateError(throwable))
        }
}
