/*
 * Watches responses for 401 and 503 codes and emits them on errorFlow, logging a fixed Crashlytics
 * message each time. It reads the request's whitelist map before proceeding and always returns the
 * response unchanged. A code is reported only when neither the legacy interceptor's check nor that
 * map exempts the request. The emit runs under runBlocking on OkHttp's calling thread. Because the
 * MutableSharedFlow has no buffer or replay, the call waits until every current subscriber takes
 * the value, and returns at once when there are none.
 */
package ca.lorsazo.customer.network.interceptors.error

import ca.lorsazo.customer.logging.logs.logAsExceptionOnCrashlytics
import ca.lorsazo.customer.network.annotations.getOrDefaultBoolean
import ca.lorsazo.customer.network.interceptors.legacy.MaintenanceOkHttpInterceptorImpl
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedOkHttpInterceptorImpl
import ca.lorsazo.customer.network.utils.getURLWhitelistMetadata

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow

import okhttp3.Interceptor
import okhttp3.Response

public class ErrorInterceptor : Interceptor, IErrorInterceptor {

    public companion object {
        public const val DI_NAME: String = "NetworkRequestsErrorInterceptor"

        public const val unauthorizedLogoutCrashlyticsMessage: String = "Unauthorized request, logging out"
        public const val maintenanceInterceptedCrashlyticsMessage: String = "Maintenance Screen Triggered"
    }

    override val errorFlow: MutableSharedFlow<ErrorState> = MutableSharedFlow()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlWhiteListMetaData = request.getURLWhitelistMetadata()

        val response = chain.proceed(request)

        runBlocking {
            // valueOf gives null for any code other than 401 or 503, which ends the block without
            // reporting.
            val statusCode: ErrorState = ErrorState.valueOf(response.code) ?: return@runBlocking
            when (statusCode) {
                ErrorState.UNAUTHORIZED -> {
                    if (!UnauthorizedOkHttpInterceptorImpl.isRequestUnAuthorizedWhiteListed(request)
                        && !urlWhiteListMetaData.getOrDefaultBoolean(
                            ErrorState.UNAUTHORIZED)
                    ) {
                        errorFlow.emit(statusCode)
                        unauthorizedLogoutCrashlyticsMessage.logAsExceptionOnCrashlytics()
                    }
                }
                ErrorState.MAINTENANCE -> {
                    if (!MaintenanceOkHttpInterceptorImpl.isRequestMaintenanceWhiteListed(request)
                        && !urlWhiteListMetaData.getOrDefaultBoolean(
                            ErrorState.MAINTENANCE)
                    ) {
                        errorFlow.emit(statusCode)
                        maintenanceInterceptedCrashlyticsMessage.logAsExceptionOnCrashlytics()
                    }
                }
            }
        }

        return response
    }
}
