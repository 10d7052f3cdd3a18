package common.extensions

import arrow.core.Either

/**
 * Runs [f] and gives its result as a Right, or any Throwable it throws as a Left (arrow 0.8.2, the
 * arrow on the class path, has no Either.catch of its own).
 */
inline fun <R> Either.Companion.catch(f: () -> R): Either<Throwable, R> = try {
    Either.Right(f())
} catch (e: Throwable) {
    Either.Left(e)
}
