/*
 * Passes each response's status to the reporter and returns the result untouched.
 */
package common.services

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import kttp.ResponseText
import kttp.interceptors.Interceptor

class NetworkEventReporterInterceptor(private val reporter: NetworkEventReporter) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Single<Result<ResponseText>> {
        val request = chain.request()

        // Skips failed results that have no response; status filtering is left to the reporter.
        return chain.proceed(request).map {
            it.getOrNull()?.let { responseText ->
                reporter.httpError(
                    method = request.method,
                    uri = request.url,
                    code = responseText.status.code
                )
            }
            it
        }
    }
}
