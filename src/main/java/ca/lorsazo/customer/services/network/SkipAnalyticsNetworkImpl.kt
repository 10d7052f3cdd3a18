/*
 * Sends skip analytics events to the server at the configured skip analytics URL, using a Retrofit
 * API that the RetrofitApi base class builds with the maintenance and unauthorized interceptors.
 * Each call converts the app payload into the API payload, turns the response into an Either of
 * NetworkError or Unit, and subscribes on the injected scheduler.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.analytics.payloads.EventType as ApiEventType
import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload as ApiPayload
import ca.lorsazo.customer.model.out.SkipAnalyticsPayload
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.SkipAnalyticsParser
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import okhttp3.OkHttpClient

internal class SkipAnalyticsNetworkImpl(
    clientBuilder: OkHttpClient.Builder,
    jsonParser: SkipAnalyticsParser,
    config: Configuration,
    preferences: Preferences,
    maintenanceInterceptor: MaintenanceOkHttpInterceptor,
    unauthorizedInterceptor: UnauthorizedOkHttpInterceptor,
    private val scheduler: Scheduler
) : SkipAnalyticsNetwork, RetrofitApi(
    clientBuilder,
    config,
    preferences,
    jsonParser,
    config.skipAnalyticsUrl,
    maintenanceInterceptor,
    unauthorizedInterceptor
) {

    /**
     * Created once from the base class's retrofit instance, so every event goes through the same
     * client and interceptors.
     */
    private val skipAnalyticsApi: SkipAnalyticsApi = retrofit.create(SkipAnalyticsApi::class.java)

    override fun trackEvent(payload: SkipAnalyticsPayload): Single<Either<NetworkError, Unit>> =
        skipAnalyticsApi
            .trackEvent(with(payload) {
                // The event type is matched by enum constant name, so valueOf throws
                // IllegalArgumentException here, while the Single is built, if the API enum has no
                // constant with that name.
                ApiPayload(ApiEventType.valueOf(eventType.name), clientFingerPrint, restaurantId, promotionId, orderId, userId)
            })
            .compose { translateBasicResponseSingle(it) }
            .subscribeOn(scheduler)
}
