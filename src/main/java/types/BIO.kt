/*
 * Wraps a Reaktive Single of Either, so a computation carries a typed error on Left and a value on
 * Right; map and mapLeft each change only their own side.
 */
package types

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleFromFunction

/**
 * Bifunctor IO type, uses Either to represent either error or success.
 */
public class BIO<E, A> internal constructor(
    single: Single<Either<E, A>>
) : Single<Either<E, A>> by single {

    /**
     * The cast makes map resolve to the Reaktive extension instead of recursing into this member,
     * and Left is rebuilt only to change its value type.
     */
    public fun <B> map(fn: (A) -> B): BIO<E, B> = BIO((this as Single<Either<E, A>>).map { either ->
        when (either) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right -> Either.Right(fn(either.value))
        }
    })

    public fun <B> mapLeft(fn: (E) -> B): BIO<B, A> = BIO((this as Single<Either<E, A>>).map { either ->
        when (either) {
            is Either.Left -> Either.Left(fn(either.value))
            is Either.Right -> Either.Right(either.value)
        }
    })

    public companion object {
        // fn runs on each subscription, not at this call, and any Throwable it throws becomes a
        // Left value rather than an error signal.
        public fun <A> catch(fn: () -> A): BIO<Throwable, A> = BIO(
            singleFromFunction {
                try {
                    Either.Right(fn())
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
        )
    }
}
