/*
 * Tokenizes cards against the secure payment service. It passes the paymentSecureApiUrl base and
 * the shared maintenance and unauthorized interceptors to RetrofitApi, then uses that base class's
 * retrofit instance for one endpoint.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.utilities.Configuration
import io.reactivex.Scheduler
import okhttp3.OkHttpClient

class PaymentSecureNetworkImpl(clientBuilder: OkHttpClient.Builder, jsonParser: JsonParser, config: Configuration, preferences: Preferences,
                               maintenanceInterceptor: MaintenanceOkHttpInterceptor, unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
                               private val scheduler: Scheduler
) : RetrofitApi(clientBuilder, config, preferences, jsonParser, config.paymentSecureApiUrl, maintenanceInterceptor, unauthorizedInterceptor),
        PaymentSecureNetwork {

    /**
     * Built once from the base class's retrofit instance, so every tokenize call shares its setup.
     */
    private val paymentSecureApi = retrofit.create(PaymentSecureApi::class.java)

    /**
     * Converts the raw Single into an Either through translateBasicResponseSingle, and subscribes
     * on the injected scheduler, so the request runs there and not on the caller's thread.
     */
    override fun tokenize(creditCard: CreditCardTokenize) = paymentSecureApi.tokenize(creditCard)
            .compose(::translateBasicResponseSingle)
            .subscribeOn(scheduler)
}
