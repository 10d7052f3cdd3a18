// Stand-in for two functions of arrow-core 0.10+ (Either.catch, Either.handleError) that the app calls next to its
// arrow 0.8.2 API; 0.8.2 (the arrow on the class path) has neither. Callers import arrow.core.catch.
package arrow.core

/** Runs f: its value as Right, or the exception it throws as Left. */
inline fun <R> Either.Companion.catch(f: () -> R): Either<Throwable, R> =
    try {
        Either.right(f())
    } catch (t: Throwable) {
        Either.left(t)
    }

/** A Left is recovered into a Right through f; a Right stays as it is. */
inline fun <A, B> Either<A, B>.handleError(f: (A) -> B): Either<A, B> =
    when (this) {
        is Either.Left -> Either.right(f(a))
        is Either.Right -> this
    }
