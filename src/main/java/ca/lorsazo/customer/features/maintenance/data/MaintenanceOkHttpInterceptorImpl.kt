/*
 * Checks each response that passes through the OkHttp chain and emits a signal on a relay when the
 * status is 503 and the request is not on the allow list. Because a PublishRelay keeps no history,
 * subscribers to shouldGoToMaintenance only receive signals emitted after they subscribe.
 */
package ca.lorsazo.customer.features.maintenance.data

import ca.lorsazo.customer.network.utils.isWhiteListed

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import okhttp3.Interceptor
import okhttp3.Response

class MaintenanceOkHttpInterceptorImpl() : MaintenanceOkHttpInterceptor {

    private val shouldGoToMaintenanceRelay: PublishRelay<Unit> = PublishRelay.create()

    // A 503 from requests matching these entries does not trigger maintenance mode.
    private val allowList = listOf(
        "analytics",
        "cuisines",
        "health",
        "rewards-config",
        "challenges",
        "rewards-profile",
        "favourite-restaurants",
        "pass",
        "notifications",
        "acknowledge",
        "service-fee-models",
        "delivered-image",
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val isWhiteListed = chain.request().isWhiteListed(allowList)
        // The response is always returned unchanged, so the caller still receives the 503 as well
        // as the signal.
        if (response.code.equals(503) && !isWhiteListed) {
            shouldGoToMaintenanceRelay.accept(Unit)
        }
        return response
    }

    override fun shouldGoToMaintenance(): Observable<Unit> = shouldGoToMaintenanceRelay
}
