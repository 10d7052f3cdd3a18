/*
 * Passes each request on unchanged and, when the response code matches an ErrorState, publishes
 * that state on a shared flow that observers read through IErrorInterceptor.
 */
package ca.lorsazo.customer.core.network.interceptors.error

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor, IErrorInterceptor {
    override val errorFlow = MutableSharedFlow<ErrorState>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // runBlocking holds the network thread until emit returns; with this default flow, emit
        // waits for every current subscriber and drops the state when none exist.
        runBlocking {
            ErrorState.valueOf(response.code)?.let { state ->
                errorFlow.emit(state)
            }
        }
        return response
    }

    companion object {
        const val DI_NAME = "NetworkRequestsErrorInterceptor"
    }
}
