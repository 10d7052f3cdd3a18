/*
 * Either holds one of two values; catch turns a thrown Throwable into a Left, and flatMap chains
 * steps that may each fail.
 */
package types

/**
 * Right-biased: map, flatMap and getOrElse act on the Right value and pass a Left through unchanged.
 */
sealed class Either<out A, out B> {

    data class Left<out A>(val value: A) : Either<A, Nothing>()
    data class Right<out B>(val value: B) : Either<Nothing, B>()

    fun <R> map(fn: (B) -> R): Either<A, R> = when (this) {
        is Right -> Right(fn(value))
        is Left -> this
    }

    fun <R> mapLeft(fn: (A) -> R): Either<R, B> = when (this) {
        is Right -> this
        is Left -> Left(fn(value))
    }

    fun <R> fold(ifLeft: (A) -> R, ifRight: (B) -> R): R = when (this) {
        is Right -> ifRight(value)
        is Left -> ifLeft(value)
    }

    /**
     * Lets Left-side logic reuse the Right-biased operations, e.g. Left(3).swap() is Right(3).
     */
    fun swap(): Either<B, A> = when (this) {
        is Right -> Left(value)
        is Left -> Right(value)
    }

    fun getOrNull(): B? = when (this) {
        is Right -> value
        is Left -> null
    }

    fun orNull(): B? = getOrNull()

    companion object {
        // Catches every Throwable, Errors included; being inline, fn may use a non-local return.
        inline fun <B> catch(fn: () -> B): Either<Throwable, B> = try {
            Right(fn())
        } catch (e: Throwable) {
            Left(e)
        }
    }
}

/**
 * An extension, since a member taking (B) -> Either<A, R> would put the out-declared A in an in
 * position.
 */
fun <A, B, R> Either<A, B>.flatMap(fn: (B) -> Either<A, R>): Either<A, R> = when (this) {
    is Either.Right -> fn(value)
    is Either.Left -> this
}

/**
 * The Right value, or [default] for a Left.
 */
fun <B> Either<*, B>.getOrElse(default: B): B = when (this) {
    is Either.Right -> value
    is Either.Left -> default
}
