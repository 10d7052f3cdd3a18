package common.extensions

import types.Either
import types.getOrElse

/**
 * Finds enum named [string], or returns [default] if [string] is null
 */
inline fun <reified T: Enum<T>> enumFrom(string: String?, default: T): T {
    val either: Either<NullPointerException, String> =
        if (string != null) Either.Right(string) else Either.Left(NullPointerException())
    // Only null falls back to default; an unmatched name makes enumValueOf throw
    // IllegalArgumentException.
    return when (either) {
        is Either.Left -> Either.Left(either.value).getOrElse(default)
        is Either.Right -> enumValueOf<T>(either.value)
    }
}
