/*
 * Tokenizes cards against the secure payment API, using RetrofitApi with paymentSecureApiUrl as
 * base URL, so card data goes to a different host than the gateway calls. The single call follows
 * the same path as the gateway client: raw Retrofit Single, base-class translation into Either,
 * then subscription on the injected scheduler.
 */
package ca.lorsazo.customer.features.payment.data

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError as APIError
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.payment.model.CreditCardToken
import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.network.JsonParser
import ca.lorsazo.customer.services.network.RetrofitApi
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.create

class PaymentSecureNetworkImpl(
    clientBuilder: OkHttpClient.Builder,
    jsonParser: JsonParser,
    config: Configuration,
    preferences: IAuthenticationPreferences,
    maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    private val httpLoggingInterceptor: Interceptor,
    private val scheduler: Scheduler
) : RetrofitApi(
    clientBuilder = clientBuilder,
    config = config,
    preferences = preferences,
    jsonParser = jsonParser,
    apiUrl = config.paymentSecureApiUrl,
    httpLoggingInterceptor = httpLoggingInterceptor,
    maintenanceInterceptor = maintenanceInterceptor,
    unauthorizedInterceptor = unauthorizedInterceptor,
), PaymentSecureNetwork {

    /**
     * Created after the base class builds retrofit; the type argument is explicit because the
     * property type is inferred.
     */
    private val paymentSecureApi = retrofit.create<PaymentSecureApi>()

    /**
     * The card object is passed through unchanged; nothing is added to the body, unlike
     * payForOrder on the gateway.
     */
    override fun tokenize(creditCard: CreditCardTokenize): Single<Either<APIError, CreditCardToken>> = paymentSecureApi
        .tokenize(creditCard)
        .let { translateBasicResponseSingle(it) }
        .subscribeOn(scheduler)

}
