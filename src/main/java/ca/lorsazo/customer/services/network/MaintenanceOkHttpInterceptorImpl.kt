/*
 * Watches each HTTP response and emits on a relay when a 503 arrives, unless the URL's last path
 * segment is on an exception list. The response is always returned unchanged, and subscribers of
 * shouldGoToMaintenance react to the emitted Unit.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Some
import arrow.core.None
import arrow.core.lastOrNone
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.Response

class MaintenanceOkHttpInterceptorImpl: MaintenanceOkHttpInterceptor {

    /**
     * A PublishRelay never completes or errors, and subscribers see only the events sent after
     * they subscribe; this one, unlike the logout relay, is not serialized.
     */
    private val shouldGoToMaintenanceRelay = PublishRelay.create<Unit>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only the final segment is matched: a path ending in health is exempt, but health/status
        // is not. None is never exempt.
        val path = chain.request().url.encodedPathSegments.lastOrNone()
        val isException = when(path) {
            is None -> false
            is Some -> whiteList.contains(path.t)
        }

        // Both conditions must hold; on any other code, or on an exempt path, nothing is emitted.
        if(response.code == HttpCodes.Maintenance && !isException) {
            shouldGoToMaintenanceRelay.accept(Unit)
        }

        return response
    }

    override fun shouldGoToMaintenance(): Observable<Unit> = shouldGoToMaintenanceRelay
    /**
     * Declared after intercept, but initialized during construction, before any request can reach
     * intercept.
     */
    private val whiteList = listOf("analytics", "cuisines", "health", "rewards-config", "challenges", "rewards-profile", "favourite-restaurants")
}
