package ca.lorsazo.customer.services.network

import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsPayload
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Retrofit service for the analytics endpoint. Unlike the SkipApi entries, its URLWhitelist lists
 * MAINTENANCE rather than UNAUTHORIZED.
 */
interface SkipAnalyticsApi {

    /**
     * Sends analytics events.
     *
     * @param trackEvent Payload of events.
     * @return A Single of the request's result, or the error.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @PUT("promotions/analytics")
    fun trackEvent(@Body trackEvent: SkipAnalyticsPayload): Single<Unit>
}
