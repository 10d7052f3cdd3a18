/*
 * Passes each request on unchanged and inspects the response afterwards. When the status is 503
 * and the request is not exempt, it logs a message and emits Unit on a relay that
 * shouldGoToMaintenance exposes. A request is exempt when its URL matches the companion's allow
 * list or when its whitelist metadata marks the MAINTENANCE state. A PublishRelay keeps no past
 * values, so subscribers get only signals raised after they subscribe.
 */
package ca.lorsazo.customer.network.interceptors.legacy

import ca.lorsazo.customer.logging.logs.logAsExceptionOnCrashlytics
import ca.lorsazo.customer.network.annotations.getOrDefaultBoolean
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.network.utils.getURLWhitelistMetadata
import ca.lorsazo.customer.network.utils.isWhiteListed

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MaintenanceOkHttpInterceptorImpl : MaintenanceOkHttpInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The allow-list check runs first, and the metadata lookup happens only when it fails.
        val whitelisted = isRequestMaintenanceWhiteListed(request) || request.getURLWhitelistMetadata().getOrDefaultBoolean(
            ErrorState.MAINTENANCE
        )

        if (response.code == HttpCodes.Maintenance && !whitelisted) {
            maintenanceInterceptedCrashlyticsMessage.logAsExceptionOnCrashlytics()
            shouldGoToMaintenanceRelay.accept(Unit)
        }

        // The 503 response is still returned to the caller, so the signal adds to the caller's own
        // error handling and does not replace it.
        return response
    }

    override fun shouldGoToMaintenance(): Observable<Unit> = shouldGoToMaintenanceRelay

    /**
     * Declared after intercept but set during construction, before any call can reach it.
     */
    private val shouldGoToMaintenanceRelay = PublishRelay.create<Unit>()
    private val maintenanceInterceptedCrashlyticsMessage = "Maintenance Screen Triggered"

    companion object {
        val allowList = listOf(
            "notifications"
        )

        fun isRequestMaintenanceWhiteListed(request: Request) = request.isWhiteListed(allowList)
    }
}
