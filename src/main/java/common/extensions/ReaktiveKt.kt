/*
 * Extension helpers for Reaktive singles and observables. Errors are folded into Either values and
 * then mapped or filtered as data. Nullable or Either streams are flattened by dropping the empty
 * cases. Coroutines are bridged into singles, and streams are re-wrapped on a chosen scheduler.
 */
package common.extensions

import com.badoo.reaktive.coroutinesinterop.asDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleWrapper
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.onErrorReturn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import types.BIO
import types.Either
import types.Tuple2

fun <T> Single<T>.attempt(): Single<Either<Throwable, T>> =
    attemptWith { it }

/**
 * A failure becomes Left(fn(error)) as a success value, so downstream never sees onError unless fn
 * itself throws.
 */
fun <T, A> Single<T>.attemptWith(fn: (Throwable) -> A): Single<Either<A, T>> =
    this.map { Either.Right(it) }.onErrorReturn { Either.Left(fn(it)) }

fun <S, T, R> Single<Either<S, T>>.mapEither(fn: (T) -> R): Single<Either<S, R>> =
    this.map { either: Either<S, T> ->
        when (either) {
            is Either.Right -> Either.Right(fn(either.value))
            is Either.Left -> Either.Left(either.value)
        }
    }

/**
 * Unlike mapEither, fn decides the side, so a Right input can become Left; an existing Left passes
 * through without calling fn.
 */
fun <S, T, R> Single<Either<S, T>>.flatMapEither(fn: (T) -> Either<S, R>): Single<Either<S, R>> =
    this.map { either: Either<S, T> ->
        when (either) {
            is Either.Right -> fn(either.value)
            is Either.Left -> Either.Left(either.value)
        }
    }

/**
 * Left values are dropped silently, not turned into errors.
 */
fun <S, T> Observable<Either<S, T>>.flattenEither(): Observable<T> =
    this.flatMap { either ->
        when (either) {
            is Either.Right -> observableOf(either.value)
            is Either.Left -> observableOfEmpty<T>()
        }
    }

fun <T> Observable<T?>.flattenOption(): Observable<T> =
    this.flatMap { it?.let { t -> observableOf(t) } ?: observableOfEmpty() }

fun <T, R> Observable<T?>.mapIfNotNull(mapper: (T) -> R): Observable<R?> =
    this.map { if (it != null) mapper(it) else null }

/**
 * Each half subscribes to the source on its own, so subscribing to both runs the upstream twice
 * and calls predicate once per element on each side.
 */
fun <T> Observable<T>.partition(predicate: (T) -> Boolean): Tuple2<Observable<T>, Observable<T>> =
    Tuple2(
        this.filter { predicate(it) },
        this.filter { !predicate(it) }
    )

fun <T> singleFromCoroutineUnsafe(
    mainContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Single<T> = object : Single<T> {

    // The emitter is handed to the observer before launching, so the observer can dispose it while
    // the coroutine runs.
    override fun subscribe(observer: SingleObserver<T>) {
        val emitter = CoroutineSingleEmitter<T>(observer)
        observer.onSubscribe(emitter)

        try {
            val job = GlobalScope.launch(context = mainContext) {
                try {
                    val value = block()
                    emitter.onSuccess(value)
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
            // The job is registered only after launch returns, so disposing the emitter cancels
            // the coroutine through this disposable.
            emitter.setDisposable(job.asDisposable())
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }
}

/**
 * Allows easy switching of arbitrary scheduler.
 */
fun <T : Any> Single<T>.wrapOn(scheduler: Scheduler): SingleWrapper<T> {
    return SingleWrapper(this.observeOn(scheduler))
}

/**
 * Returns [Observable] that yields elements of [this] [Observable] constructed as pairs of current and next value.
 * ie Observable(1,2,3).zip() == Observable([1,2], [2,3])
 */
fun <T> Observable<T>.zipWithNext(): Observable<Tuple2<T, T>> {
    // Shifts the previous element into _1; for 1,2,3 the pairs run (null,1), (1,2), (2,3).
    val tuples: Observable<Tuple2<T?, T?>> =
        this.scan(Tuple2<T?, T?>(null, null)) { running, new -> Tuple2(running._2, new) }
    return tuples.flatMap {
        // Pairs holding a null are dropped, so the first element alone, and any null source
        // element, yields nothing.
        if (it._1 != null && it._2 != null) observableOf(Tuple2(it._1, it._2))
        else observableOfEmpty()
    }
}

/**
 * Same scheduler switch as the Single version, with the result rebuilt as a BIO before wrapping.
 */
fun <E, T> BIO<E, T>.wrapOn(scheduler: Scheduler): BIOWrapper<E, T> {
    return BIOWrapper(BIO(this.observeOn(scheduler)))
}
