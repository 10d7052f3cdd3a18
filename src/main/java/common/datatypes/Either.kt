/*
 * A right-biased result with two cases. map, flatMap, getOr and getOrNull act on a Right and pass
 * a Left through unchanged. fold, mapLeft and swap reach either side. catch and catchSuspended
 * turn a thrown Throwable into a Left.
 */
package common.datatypes

sealed class Either<out A, out B> {

    data class Left<out A, out B>(val value: A) : Either<A, B>()
    data class Right<out A, out B>(val value: B) : Either<A, B>()

    val isLeft get() = this is Left<A, B>
    val isRight get() = this is Right<A, B>

    fun <R> map(fn: (B) -> R): Either<A, R> = when (this) {
        is Right -> Right(fn(value))
        is Left -> Left(value)
    }

    /**
     * A Left short-circuits: fn is not called, and the Left value is rebuilt with the new right
     * type.
     */
    fun <R> flatMap(fn: (B) -> Either<@UnsafeVariance A, R>): Either<A, R> = when (this) {
        is Right -> fn(value)
        is Left -> Left(value)
    }

    fun <R> mapLeft(fn: (A) -> R): Either<R, B> = when (this) {
        is Right -> Right(value)
        is Left -> Left(fn(value))
    }

    fun <R> fold(ifLeft: (A) -> R, ifRight: (B) -> R): R = when (this) {
        is Right -> ifRight(value)
        is Left -> ifLeft(value)
    }

    fun swap(): Either<B, A> = when (this) {
        is Right -> Left(value)
        is Left -> Right(value)
    }

    fun getOr(fn: () -> @UnsafeVariance B): B = when (this) {
        is Right -> value
        is Left -> fn()
    }

    fun getOrNull(): B? = when (this) {
        is Right -> value
        is Left -> null
    }

    companion object {

        /**
         * Every Throwable that fn throws is caught, errors included, and returned as a Left
         * instead of propagating.
         */
        fun <B> catch(fn: () -> B): Either<Throwable, B> = try {
            Right(fn())
        } catch (e: Throwable) {
            Left(e)
        }

        /**
         * Works like catch, but fn may suspend. A thrown CancellationException is also caught and
         * becomes a Left.
         */
        suspend fun <B> catchSuspended(fn: suspend () -> B): Either<Throwable, B> = try {
            Right(fn())
        } catch (e: Throwable) {
            Left(e)
        }
    }
}
