package kttp

import types.Either

@JvmInline
value class StatusCode(val code: Int) {
    val isSuccess: Boolean get() = code in 200..299

    override fun toString(): String = code.toString()
}

data class ResponseText(
    val status: StatusCode,
    val body: String?,
    val headers: Map<String, List<String>>,
)

sealed class ResponseJson<out T> {
    abstract val status: StatusCode
    abstract val headers: Map<String, List<String>>

    data class Success<out T>(
        override val status: StatusCode,
        override val headers: Map<String, List<String>>,
        val body: T,
    ) : ResponseJson<T>()

    data class Error(
        override val status: StatusCode,
        val body: String?,
        override val headers: Map<String, List<String>>,
    ) : ResponseJson<Nothing>()
}

fun <T> ResponseJson<T>.toEither(): Either<ResponseJson.Error, ResponseJson.Success<T>> = when (this) {
    is ResponseJson.Success -> Either.Right(this)
    is ResponseJson.Error -> Either.Left(this)
}

sealed class NetworkError {
    data class ConnectionError(val cause: Throwable) : NetworkError()

    data class ServerError(
        val status: StatusCode,
        val body: String?,
        val headers: Map<String, List<String>>,
    ) : NetworkError()

    data class DecodingError(val responseBody: String?, val error: Throwable) : NetworkError() {
        val cause: Throwable get() = error
    }
}

/**
 * Told of every request that fails with an exception (no connection, or a body that cannot be
 * decoded); the app sets it at start-up to log them.
 */
var errorHandler: (Throwable) -> Unit = {}

/**
 * A transport failure (no HTTP response at all), as reported by the platform client.
 */
class PlatformNetworkException(cause: Throwable) : Exception(cause.message, cause)
