// Stand-in for Either.catch of arrow-core 0.10+ (the build has arrow-core 0.8.2, whose Either.Companion lacks it);
// the project's code calls it as `Either.catch { ... }`, so callers import arrow.core.catch.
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
