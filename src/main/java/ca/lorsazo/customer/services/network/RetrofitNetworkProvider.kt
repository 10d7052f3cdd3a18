/*
 * Supplies the app's Retrofit by building a RetrofitApi aimed at the configuration's payment API
 * URL and returning only its retrofit field.
 */
package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import ca.lorsazo.customer.services.environment.Configuration

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RetrofitNetworkProvider(
    private val clientBuilder: OkHttpClient.Builder,
    private val jsonParser: JsonParser,
    private val config: Configuration,
    private val preferences: IAuthenticationPreferences,
    private val maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    private val unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    private val httpLoggingInterceptor: Interceptor
) : IRetrofitNetworkProvider {

    /**
     * Every call constructs a new RetrofitApi with the same clientBuilder held here, so each call
     * appends another set of the four interceptors to that one builder. All other dependencies
     * pass through unchanged.
     */
    override fun provideRetrofit(): Retrofit = RetrofitApi(
        clientBuilder = clientBuilder,
        config = config,
        preferences = preferences,
        jsonParser = jsonParser,
        apiUrl = config.paymentApiUrl,
        httpLoggingInterceptor = httpLoggingInterceptor,
        maintenanceInterceptor = maintenanceInterceptor,
        unauthorizedInterceptor = unauthorizedInterceptor
    ).retrofit
}
