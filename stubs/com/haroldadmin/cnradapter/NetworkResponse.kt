// Stand-in for haroldadmin's NetworkResponseAdapter (com.haroldadmin.cnradapter, not served): the result of a
// Retrofit call as a value: the success body, or an error that is the server's (with its error body and status
// code), the network's (an IOException) or anything else.
package com.haroldadmin.cnradapter

import okhttp3.Headers
import java.io.IOException

sealed class NetworkResponse<S, E> {

    /** A 2xx response and its body. */
    data class Success<S, E>(
        val body: S,
        val code: Int? = null,
        val headers: Headers? = null
    ) : NetworkResponse<S, E>()

    /** Any failure; [error] is the throwable behind it and [body] the server's error body, if there are. */
    sealed class Error<S, E> : NetworkResponse<S, E>() {
        abstract val error: Throwable?
        abstract val body: E?
    }

    /** A non-2xx response (or a 2xx without a body where one was expected), with the converted error body. */
    data class ServerError<S, E>(
        override val body: E?,
        val code: Int?,
        val headers: Headers? = null
    ) : Error<S, E>() {
        override val error: Throwable get() = ServerException(code)
    }

    /** The request could not reach the server or its answer could not be read. */
    data class NetworkError<S, E>(override val error: IOException) : Error<S, E>() {
        override val body: E? get() = null
    }

    /** Any other failure, such as a body that could not be converted. */
    data class UnknownError<S, E>(
        override val error: Throwable,
        val code: Int? = null,
        val headers: Headers? = null
    ) : Error<S, E>() {
        override val body: E? get() = null
    }

    /** The throwable that a [ServerError] carries. */
    class ServerException(val code: Int?) : Exception("Server error: HTTP ${code ?: "(unknown)"}")
}
