/*
 * Passes each request on unchanged and checks the response afterwards. When the status is 401 and
 * the request is not exempt, it logs a message and emits Unit on the relay that shouldLogout
 * exposes. A request is exempt when its URL matches the companion's list or when its whitelist
 * metadata marks the UNAUTHORIZED state. The relay is serialized, so emissions from concurrent
 * calls reach subscribers one at a time. It replays nothing to late subscribers.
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

class UnauthorizedOkHttpInterceptorImpl : UnauthorizedOkHttpInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val whitelisted = isRequestUnAuthorizedWhiteListed(request) || request.getURLWhitelistMetadata().getOrDefaultBoolean(
            ErrorState.UNAUTHORIZED
        )

        // The literal 401 equals HttpCodes.Unauthorized, and the 401 response is returned to the
        // caller either way.
        if (response.code == 401 && !whitelisted) {
            unauthorizedLogoutCrashlyticsMessage.logAsExceptionOnCrashlytics()
            shouldLogoutRelay.accept(Unit)
        }

        return response
    }

    override fun shouldLogout(): Observable<Unit> = shouldLogoutRelay

    private val shouldLogoutRelay = PublishRelay.create<Unit>().toSerialized()
    private val unauthorizedLogoutCrashlyticsMessage = "Unauthorized request, logging out"

    companion object {
        val whiteList = listOf(
            "preferences"
        )

        fun isRequestUnAuthorizedWhiteListed(request: Request) = request.isWhiteListed(whiteList)
    }
}
