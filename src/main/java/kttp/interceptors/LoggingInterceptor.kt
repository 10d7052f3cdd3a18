/*
 * Writes a log entry through a caller-supplied String sink for each request as it enters this
 * interceptor, and another for whatever the rest of the chain answers: a Single error, a failed
 * Result, or a successful Result with its status. The private three-argument log joins a header
 * line, an optional body and an END line, so each event reaches the sink in one call.
 */
package kttp.interceptors

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeError
import com.badoo.reaktive.single.map
import kttp.ResponseText

public class LoggingInterceptor(val log: (String) -> Unit) : Interceptor {
    private val moniker = "\uD835\uDC0Attp"
    private val outArrow = "-->"
    private val inArrow = "<--"

    public override fun intercept(chain: Interceptor.Chain): Single<Result<ResponseText>> {
        // The cast requires the chain to be a RequestChain; any other Chain makes intercept throw
        // ClassCastException before anything is logged.
        val realChain = chain as RequestChain
        val request = realChain.request()
        val method = request.method.name
        log(
            buildString {
                append(moniker)
                append(" ")
                append(outArrow)
                append(" ")
                append(method)
                append(" ")
                append(request.url)
            },
            request.body as String?,
            "$moniker $outArrow END ${request.method.name}",
        )
        // The outbound entry above is written when intercept runs, but the response entries are
        // written only when the returned Single is subscribed and signals.
        return realChain
            .proceed(request)
            .doOnBeforeError { exception ->
                log(
                    buildString {
                        append(moniker)
                        append(" ")
                        append(inArrow)
                        append(" ")
                        append(method)
                        append(" ")
                        append("ERROR ")
                        append(request.url)
                    },
                    exception.message,
                    "$moniker $inArrow END ${request.method.name}",
                )
            }.map { response ->
                response.fold(
                    onFailure = { exception ->
                        log(
                            buildString {
                                append(moniker)
                                append(" ")
                                append(inArrow)
                                append(" ")
                                append(method)
                                append(" ")
                                append("ERROR ")
                                append(request.url)
                            },
                            exception.message,
                            "$moniker $inArrow END ${request.method.name}",
                        )
                    },
                    onSuccess = { response ->
                        log(
                            buildString {
                                append(moniker)
                                append(" ")
                                append(inArrow)
                                append(" ")
                                append(method)
                                append(" ")
                                append(response.status)
                                append(" ")
                                append(request.url)
                            },
                            response.body,
                            "$moniker $inArrow END ${request.method.name}",
                        )
                    },
                )
                // The original Result is passed on unchanged, so logging never alters what
                // downstream code receives.
                response
            }
    }

    /**
     * A null or empty body leaves only the header, so header "X --> GET u", body "{}" and tail "X
     * --> END GET" become "X --> GET u\n{}\nX --> END GET".
     */
    private fun log(message: String, body: String?, tail: String) {
        // This one-argument call goes to the constructor's sink rather than back into this
        // three-argument overload.
        log((body?.let { if (it.isNotEmpty()) "$message\n$it" else message } ?: message) + "\n$tail")
    }
}
