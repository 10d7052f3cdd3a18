package ca.lorsazo.customer.reactive

import io.reactivex.observers.BaseTestConsumer
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.toOption
import com.jakewharton.rx.ReplayingShare
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.observers.TestObserver
import java.util.concurrent.TimeUnit

/**
 * Fails if nothing was emitted; otherwise compares only the most recent value, using equals.
 */
public fun <T : Any> TestObserver<T>.assertLastValue(value: T): TestObserver<T> {
    this.values().let { values ->
        val size = values.size - 1

        when {
            values.isEmpty() -> throw fail("No values")
            size >= values.size -> throw fail("Invalid index: $size")
            // The index is values.size - 1, the last element; for values a, b it compares against
            // b.
            !(value == values[size]) ->
                throw fail("expected: ${BaseTestConsumer.valueAndClass(value)} but was: ${BaseTestConsumer.valueAndClass(
                    values[size])}")
            else -> this
        }
    }

    // Returns the receiver so further assertions can be chained.
    return this
}

/**
 * Converts a cold observable into a multicast hot observable that replays the most recent
 * source emission to all subscribers.
 */
public fun <A : Any> Observable<A>.autoReplay(): Observable<A> = compose(ReplayingShare.instance<A>())

/**
 * Convert a callback type to an Observable.
 */
public fun convertCallback(callback: (() -> Unit) -> Unit): Observable<Unit> =
    Observable.create { callback { it.onNext(Unit) } }

/** Convert a nullable callback type to an Observable. */
inline fun <reified T> convertNullable(crossinline callback: ((T?) -> Unit) -> Unit): Observable<Option<T>> =
    Observable.create { callback { t -> it.onNext(t.toOption()) } }

/** Combination of filter and map. */
fun <A : Any, B : Any> Observable<A>.filterMap(predicate: (A) -> Boolean,
                                               mapper: (A) -> B): Observable<B> =
    flatMap { if (predicate(it)) Observable.just(mapper(it)) else Observable.empty() }

/** Filter out but keep elements that do not satisfy a predicate. */
fun <T : Any> Observable<T>.filterNot(predicate: (T) -> Boolean): Observable<T> =
    filter { !predicate(it) }

/** Map a [Single] over an [Iterable] to an [Observable] over the elements of the [Iterable] */
fun <T : Any, T1 : Iterable<T>> Single<T1>.flatMapIterable(): Observable<T> =
    flatMapObservable { Observable.fromIterable(it) }

/** Given a function that operates on the left value, flatMap over eithers and combine the result. */
fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.flatMapLeft(func: (A) -> Single<C>): Single<Either<C, B>> =
    flatMap {
        // A Right is rewrapped without calling func; only a Left triggers the inner Single.
        when (it) {
            is Either.Right -> Single.just(Either.Right(it.b))
            is Either.Left -> func(it.a).map { Either.Left(it) }
        }
    }

/** Given a function that operates on the right value, flatMap over eithers and combine the result. */
fun <A : Any, B : Any, C : Any> Observable<Either<A, B>>.flatMapRight(func: (B) -> Observable<C>): Observable<Either<A, C>> =
    flatMap {
        // flatMap does not keep source order when func returns an asynchronous Observable, so
        // results for different Rights may interleave. Each Left is passed through at once without
        // calling func.
        when (it) {
            is Either.Right -> func(it.b).map { Either.Right(it) }
            is Either.Left -> Observable.just(Either.Left(it.a))
        }
    }

/** Given a function that operates on the right value, flatMap over eithers and combine the result. */
fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.flatMapRight(func: (B) -> Single<C>): Single<Either<A, C>> =
    flatMap {
        // A Left short-circuits: func is never subscribed and the Left value is re-emitted.
        when (it) {
            is Either.Right -> func(it.b).map { Either.Right(it) }
            is Either.Left -> Single.just(Either.Left(it.a))
        }
    }

/** Given an [Option] stream, filter out all the emissions that resolve to [None] */
public fun <T : Any> Observable<Option<T>>.flatten(): Observable<T> =
    flatMap {
        // None emissions are dropped rather than ending the stream, so the output may emit fewer
        // items than the source.
        when (it) {
            is None -> Observable.empty()
            is Some -> Observable.just(it.t)
        }
    }

/** Filter and unwrap only the left values of `Either`. */
public fun <A : Any, B : Any> Observable<Either<A, B>>.flattenLeft(): Observable<A> =
    map { it.swap().toOption() }.flatten()

/** Filter and unwrap only the right values of `Either`. */
public fun <A : Any, B : Any> Observable<Either<A, B>>.flattenRight(): Observable<B> =
    map { it.toOption() }.flatten()

/**
 * Facilitate a scheduler hop throughout an observable operator chain.
 */
public fun <A : Any> Observable<A>.forceAsyncBoundary(scheduler: Scheduler): Observable<A> =
    this.delay(1, TimeUnit.MILLISECONDS, scheduler)

/** Kotlin shorthand for Observable.just */
public fun <T : Any> T.just(): Observable<T> = Observable.just(this)

/** Given a function that operates on the left value, map over eithers and combine the result. */
public fun <A : Any, B : Any, C : Any> Observable<Either<A, B>>.mapLeft(func: (A) -> C): Observable<Either<C, B>> =
    map {
        // func runs only on Left values; a Right is rebuilt with the same value.
        when (it) {
            is Either.Right -> Either.Right(it.b)
            is Either.Left -> Either.Left(func(it.a))
        }
    }

/** Like `map`, but ignores elements that return null. */
public fun <A : Any, B : Any> Observable<A>.mapNotNull(func: (A) -> B?): Observable<B> =
    filterMap({ func(it) != null }, { func(it)!! })

/** Given a function that operates on the right value, map over eithers and combine the result. */
public fun <A : Any, B : Any, C : Any> Observable<Either<A, B>>.mapRight(func: (B) -> C): Observable<Either<A, C>> =
    map {
        // A Left is returned as the same instance, since its right type is unused.
        when (it) {
            is Either.Right -> Either.Right(func(it.b))
            is Either.Left -> it
        }
    }

/** Given a function that operates on the some value, map over options and combine the result. */
public fun <A : Any, B : Any> Observable<Option<A>>.mapSome(func: (A) -> B): Observable<Option<B>> =
    map {
        // None maps to None without calling func.
        when (it) {
            is None -> None
            is Some -> Some(func(it.t))
        }
    }

/** Split an `Observable` according to a predicate */
public fun <T : Any> Observable<T>.partition(predicate: (T) -> Boolean): Tuple2<Observable<T>, Observable<T>> {
    // Each half is its own filter chain, so subscribing to both subscribes to the source twice.
    // The predicate also runs twice per element, once for each half.
    val truth = filter { predicate(it) }
    // For any element, exactly one of the two halves emits it, because this half applies the
    // negation of the same predicate.
    val falsehood = filterNot(predicate)
    return Tuple2(truth, falsehood)
}

/** Ensure that a [Relay]'s emissions are observed on a [Scheduler]. */
public fun <T : Any> Relay<T>.relayObserveOn(scheduler: Scheduler): RelayObserveOn<T> =
    RelayObserveOn(this, scheduler)

/** Converts `firstOrError()` + a default value into a single. */
public fun <A : Any> Observable<A>.toSingle(default: A): Single<A> = firstOrError().onErrorReturn { default }

/** [Observable] of [WindowInsetsCompat] changes for the [View]. */
public fun View.windowInsets(): Observable<WindowInsetsCompat> = Observable.create { source ->
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        source.onNext(insets)
        // Returning the received insets unchanged leaves them unconsumed, so the view still sees
        // the same insets after they are emitted.
        insets
    }

    // Disposal clears the view's single insets listener. A second subscription on the same view
    // replaces the first one's listener, and disposing either subscription clears whichever
    // listener is set.
    source.setCancellable {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Pairs the given [Context] element with each `T` when the [Context]
 * is non-`null`.
 */
public fun <T : Any> Observable<T>.withContext(context: Context?): Observable<Pair<Context, T>> =
    flatMap { value -> if (context != null) Observable.just(context to value) else Observable.empty() }

/** Given a function that operates on the left value, map over eithers and combine the result. */
public fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.mapLeft(func: (A) -> C): Single<Either<C, B>> =
    map {
        // func runs only on a Left; the Single's Right value passes through unchanged.
        when (it) {
            is Either.Right -> Either.Right(it.b)
            is Either.Left -> Either.Left(func(it.a))
        }
    }

/** Given a function that operates on the right value, map over eithers and combine the result. */
public fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.mapRight(func: (B) -> C): Single<Either<A, C>> = map { maybe ->
    when (maybe) {
        is Either.Right -> Either.Right(func(maybe.b))
        is Either.Left -> maybe
    }
}

/**
 * Combines each emission with the latest values of the 3 [ObservableSource]s
 * as a [Tuple4]
 */
public fun <T : Any, T1 : Any, T2 : Any, T3 : Any> Observable<T>.withLatestFrom(
    o1: ObservableSource<T1>,
    o2: ObservableSource<T2>,
    o3: ObservableSource<T3>
): Observable<Tuple4<T, T1, T2, T3>> =
    withLatestFrom(o1, o2, o3, Function4 { a: T, b: T1, c: T2, d: T3 -> Tuple4(a, b, c, d) })

/**
 * Combines each emission with the latest values of the 4 [ObservableSource]s
 * as a [Tuple5]
 */
public fun <T : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any> Observable<T>.withLatestFrom(
    o1: ObservableSource<T1>,
    o2: ObservableSource<T2>,
    o3: ObservableSource<T3>,
    o4: ObservableSource<T4>,
): Observable<Tuple5<T, T1, T2, T3, T4>> =
    withLatestFrom(o1, o2, o3, o4, Function5 { a: T, b: T1, c: T2, d: T3, e: T4 -> Tuple5(a, b, c, d, e) })

/** Pairs each emission with the previous one, which is [None] for the first emission. */
public fun <T : Any> Observable<T>.zipWithPrevious(): Observable<Pair<Option<T>, T>> {
    // scan emits its seed before any source item, so the pair always holds (previous, current).
    // For source 1, 2 the scan emits (None, None), (None, Some(1)), (Some(1), Some(2)). The seed's
    // None current is dropped, giving (None, 1), (Some(1), 2).
    return scan(Pair<Option<T>, Option<T>>(None, None)) { (_, previous), current ->
        previous to Some(current)
    }.flatMap { (previous, current) ->
        when (current) {
            is None -> Observable.empty()
            is Some -> Observable.just(previous to current.t)
        }
    }
}
