/*
 * Extension helpers for RxJava 2 streams of arrow Option and Either values, plus small helpers for
 * relays, test observers, withLatestFrom over several sources, view window insets and scheduler
 * hops. Each helper only wraps existing operators and keeps no state of its own. The Either
 * helpers change one branch and pass the other through as it is, and the flatten-style helpers
 * drop the unwanted case by flatMapping it to an empty Observable.
 */
package ca.lorsazo.customer.extras.extensions

import android.os.Build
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

import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.observers.TestObserver

import java.util.concurrent.TimeUnit

fun <T> Observable<T>.filterNot(predicate: (T) -> Boolean): Observable<T> =
    filter { !predicate(it) }

/**
 * Both halves filter the same source separately, so a cold source is subscribed once for each half
 * that is subscribed.
 */
fun <T> Observable<T>.partition(predicate: (T) -> Boolean) = Tuple2(filter { predicate(it) }, filterNot(predicate))

fun <T> Observable<Option<T>>.flatten(): Observable<T> =
    flatMap {
        // None becomes an empty Observable, so Some(1), None, Some(2) emits 1 then 2.
        when (it) {
            is None -> Observable.empty()
            is Some -> Observable.just(it.t)
        }
    }

// Pairs each value with the one emitted before it; the first value is paired with None.
fun <T> Observable<T>.zipWithPrevious(): Observable<Tuple2<Option<T>, T>> =
    scan(Tuple2<Option<T>, Option<T>>(None, None)) { prev: Tuple2<Option<T>, Option<T>>, new: T -> Tuple2(prev.b, Some(new)) }
        .flatMap {
            // scan first emits its seed (None, None), which is dropped here because its second
            // slot is None. For 5, 7 scan gives (None,None), (None,Some 5), (Some 5,Some 7), so
            // the output is (None,5) then (Some 5,7).
            when (val old = it.b) {
                is None -> Observable.empty()
                is Some -> Observable.just(Tuple2(it.a, old.t))
            }
        }

fun <A, B> Observable<Option<A>>.mapSome(func: (A) -> B): Observable<Option<B>> =
    map { res ->
        when (res) {
            is None -> res
            is Some -> Some(func(res.t))
        }
    }

/**
 * A Right is rebuilt with the same value because its Left type parameter changes from A to C.
 */
fun <A, B, C> Observable<Either<A, B>>.mapLeft(func: (A) -> C): Observable<Either<C, B>> =
    map { res ->
        when (res) {
            is Either.Right -> Either.Right(res.b)
            is Either.Left -> Either.Left(func(res.a))
        }
    }

fun <A, B, C> Observable<Either<A, B>>.mapRight(func: (B) -> C): Observable<Either<A, C>> =
    map { res ->
        when (res) {
            is Either.Right -> Either.Right(func(res.b))
            is Either.Left -> res
        }
    }

/**
 * A Left short-circuits to a single emission without calling func, while a Right may produce any
 * number of values from func.
 */
fun <A, B, C> Observable<Either<A, B>>.flatMapRight(func: (B) -> Observable<C>): Observable<Either<A, C>> =
    flatMap { res ->
        when (res) {
            is Either.Right -> func(res.b).map { Either.Right(it) }
            is Either.Left -> Observable.just(Either.Left(res.a))
        }
    }

/**
 * firstOrError fails on an empty source, and onErrorReturn turns that failure and any upstream
 * error into default.
 */
fun <A> Observable<A>.toSingle(default: A) = firstOrError().onErrorReturn { default }

/**
 * One upstream subscription is shared, and late subscribers first receive the last cached value.
 */
fun <A> Observable<A>.autoReplay(): Observable<A> = replayingShare()

fun <A, B, C> Single<Either<A, B>>.mapLeft(func: (A) -> C): Single<Either<C, B>> =
    map { res ->
        when (res) {
            is Either.Right -> Either.Right(res.b)
            is Either.Left -> Either.Left(func(res.a))
        }
    }

fun <A, B, C> Single<Either<A, B>>.mapRight(func: (B) -> C): Single<Either<A, C>> =
    map { res ->
        when (res) {
            is Either.Right -> Either.Right(func(res.b))
            is Either.Left -> res
        }
    }

/**
 * func is called only for a Right. A Left is re-wrapped so that its Right type can change.
 */
fun <A, B, C> Single<Either<A, B>>.flatMapRight(func: (B) -> Single<C>): Single<Either<A, C>> =
    flatMap { res ->
        when (res) {
            is Either.Right -> func(res.b).map { Either.Right(it) }
            is Either.Left -> Single.just(Either.Left(res.a))
        }
    }

fun <A, B, C> Single<Either<A, B>>.flatMapLeft(func: (A) -> Single<C>): Single<Either<C, B>> =
    flatMap { res ->
        when (res) {
            is Either.Right -> Single.just(Either.Right(res.b))
            is Either.Left -> func(res.a).map { Either.Left(it) }
        }
    }

/**
 * toOption maps a Right to Some and a Left to None, so only Right values reach downstream.
 */
fun <A, B> Observable<Either<A, B>>.flattenRight(): Observable<B> = this.map(Either<A, B>::toOption).flatten()

/**
 * swap runs first so that Left values land on the Right side and survive toOption.
 */
fun <A, B> Observable<Either<A, B>>.flattenLeft(): Observable<A> = this.map(Either<A, B>::swap)
    .map(Either<B, A>::toOption).flatten()

/**
 * mapper runs only for values that pass predicate.
 */
fun <A, B> Observable<A>.filterMap(predicate: (A) -> Boolean, mapper: (A) -> B): Observable<B> =
    flatMap { if (predicate(it)) Observable.just(mapper(it)) else Observable.empty() }

fun <T> T.just() = Observable.just(this)

fun <T : Any> Relay<T>.relayObserveOn(scheduler: Scheduler): RelayObserveOn<T> = RelayObserveOn(this, scheduler)

/**
 * valueCount() - 1 is the index of the most recently received value.
 */
fun <T> TestObserver<T>.assertLastValue(value: T): TestObserver<T> = assertValueAt(valueCount() -1, value)

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, T1, T2, T3> Observable<T>.withLatestFrom(
    o1: ObservableSource<T1>,
    o2: ObservableSource<T2>,
    o3: ObservableSource<T3>
): Observable<Tuple4<T, T1, T2, T3>> =
    withLatestFrom(o1, o2, o3, ::Tuple4)

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, T1, T2, T3, T4> Observable<T>.withLatestFrom(
    o1: ObservableSource<T1>,
    o2: ObservableSource<T2>,
    o3: ObservableSource<T3>,
    o4: ObservableSource<T4>
): Observable<Tuple5<T, T1, T2, T3, T4>> =
    withLatestFrom(o1, o2, o3, o4, ::Tuple5)

fun View.windowInsets(): Observable<Option<WindowInsetsCompat>> =


Observable.create { source ->
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Each insets dispatch emits Some. The insets are returned as received.
         ViewCompat.setOnApplyWindowInsetsListener(this)  { _, windowInsets ->
             source.onNext(
                 Some(windowInsets))
             windowInsets
         }
     } else {
         // Below Lollipop the stream emits a single None and does not complete.
         source.onNext(None)
     }
 }

/**
 * Each emission is rescheduled onto scheduler after 1 ms, so downstream never runs synchronously
 * in the emitter's call.
 */
fun <A> Observable<A>.forceAsyncBoundary(scheduler: Scheduler): Observable<A> =
    delay(1, TimeUnit.MILLISECONDS, scheduler)
