/*
 * Implements GatewayRestaurant on top of RetrofitApi, which is given the base URL
 * config.gatewayRestaurantUrl together with the logging, maintenance and unauthorized
 * interceptors. RetrofitApi supplies the retrofit instance used below.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.services.environment.Configuration
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class GatewayRestaurantImpl(
    clientBuilder: OkHttpClient.Builder,
    jsonParser: SkipAnalyticsParser,
    config: Configuration,
    preferences: IAuthenticationPreferences,
    maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    private val httpLoggingInterceptor: Interceptor,
    private val scheduler: Scheduler,
) : RetrofitApi(
    clientBuilder,
    config,
    preferences,
    jsonParser,
    config.gatewayRestaurantUrl,
    httpLoggingInterceptor,
    maintenanceInterceptor,
    unauthorizedInterceptor,
), GatewayRestaurant {

    /**
     * Created once, when the object is built. The superclass constructor has already run by then,
     * so retrofit is available.
     */
    private val skipAnalyticsApi: SkipAnalyticsApi =
        retrofit.create(SkipAnalyticsApi::class.java)

    override fun trackPromotionEvent(
        payload: SkipAnalyticsPayload
    ): Single<Either<NetworkError, Unit>> {
        // The raw Single from SkipAnalyticsApi is passed through translateBasicResponseSingle to
        // take the Either form. subscribeOn makes the request start on the injected scheduler once
        // the result is subscribed.
        return skipAnalyticsApi.trackEvent(payload)
            .compose { translateBasicResponseSingle(it) }
            .subscribeOn(scheduler)
    }
}
