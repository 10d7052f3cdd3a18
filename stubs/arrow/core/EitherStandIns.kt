// Stand-ins for Either.catch, Either.tap and Either.tapLeft of later arrow-core (the build has arrow-core 0.8.2, which lacks them);
// the project's code calls them as `Either.catch { ... }`, `e.tap { }`, so callers import arrow.core.catch / tap / tapLeft.
package arrow.core

import kotlin.coroutines.cancellation.CancellationException

/** Runs [f]: its result as Right, or a non-fatal throwable it raises as Left; fatal ones and cancellation pass. */
inline fun <R> Either.Companion.catch(f: () -> R): Either<Throwable, R> =
    try {
        Either.Right(f())
    } catch (t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is InterruptedException || t is LinkageError || t is CancellationException) throw t
        Either.Left(t)
    }

/** Stand-in for Either.tap of arrow-core 1.x: runs [f] on a Right value and answers this Either unchanged. */
inline fun <A, B> Either<A, B>.tap(f: (B) -> Unit): Either<A, B> {
    if (this is Either.Right) f(b)
    return this
}

/** Stand-in for Either.tapLeft of arrow-core 1.x: runs [f] on a Left value and answers this Either unchanged. */
inline fun <A, B> Either<A, B>.tapLeft(f: (A) -> Unit): Either<A, B> {
    if (this is Either.Left) f(a)
    return this
}
