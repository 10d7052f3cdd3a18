package ca.lorsazo.customer.kotlin.result

/**
 * The outcome of a call: [Error] holding what went wrong, or [Success] holding the value.
 */
sealed class Result<out E, out T> {
    data class Error<out E>(val value: E) : Result<E, Nothing>()
    data class Success<out T>(val value: T) : Result<Nothing, T>()
}

fun <T> success(value: T): Result.Success<T> = Result.Success(value)

fun <E> error(value: E): Result.Error<E> = Result.Error(value)

/** Wraps the receiver as an error result. */
@JvmName("toError")
fun <E> E.error(): Result.Error<E> = Result.Error(this)

val Result<*, *>.isSuccess: Boolean
    get() = this is Result.Success

/** Converts a success value; an error passes through unchanged. */
inline fun <E, T, R> Result<E, T>.map(transform: (T) -> R): Result<E, R> = when (this) {
    is Result.Error -> this
    is Result.Success -> Result.Success(transform(value))
}

/** Converts an error value; a success passes through unchanged. */
inline fun <E, T, F> Result<E, T>.mapError(transform: (E) -> F): Result<F, T> = when (this) {
    is Result.Error -> Result.Error(transform(value))
    is Result.Success -> this
}

fun <E, T> Result<E, T>.getOrElse(default: T): T = when (this) {
    is Result.Error -> default
    is Result.Success -> value
}
