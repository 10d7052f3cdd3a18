/*
 * Extension functions that adapt RxJava 2 streams to Arrow's Option and Either types, bridge
 * callback APIs and view window insets into Observables, and add helpers for testing, replay and
 * pairing items. Most are thin wrappers over a single Rx operator and hold no state of their own.
 * The Either helpers pass one side through untouched and apply the function only to the other
 * side. Sources built with Observable.create register a fresh callback or listener for each
 * subscriber.
 */
package ca.lorsazo.customer.reactive

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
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
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import java.util.concurrent.TimeUnit

/**
 * With no recorded values the index becomes -1, so the assertion fails.
 */
fun <T: Any> TestObserver<T>.assertLastValue(value: T): TestObserver<T> = assertValueAt(values().size - 1, value)

/**
 * ReplayingShare shares one upstream subscription and replays the latest value to each new
 * subscriber.
 */
fun <A: Any>Observable<A>.autoReplay(): Observable<A> = compose(ReplayingShare.instance<A>())

fun <T: Any> T.just(): Observable<T> = Observable.just(this)

inline fun <T2: Any, T1: Iterable<T2>> Single<T1>.flatMapIterable(): Observable<T2> = flatMapObservable { Observable.fromIterable(it) }

fun <T> Observable<T>.filterNot(predicate: (T) -> Boolean): Observable<T> = filter { !predicate(it) }

/**
 * None items are dropped and Some items are unwrapped, so Some(1), None, Some(2) emits 1 then 2.
 */
fun <T> Observable<Option<T>>.flatten(): Observable<T> = flatMap {
    when (it) {
        is None -> Observable.empty()
        is Some -> Observable.just(it.t)
    }
}

/**
 * func runs twice for each item it keeps, once in the predicate and once in the mapper, so it
 * should have no side effects.
 */
inline fun <A: Any, B: Any> Observable<A>.mapNotNull(crossinline func: (A) -> B?): Observable<B> = filterMap({ func(it) != null }, { func(it)!! })

fun <A, B> Observable<Option<A>>.mapSome(func: (A) -> B): Observable<Option<B>> = map {
    when (it) {
        is Some -> Some(func(it.t))
        is None -> it
    }
}

/**
 * Each returned stream subscribes to the upstream on its own, and the predicate is evaluated
 * separately in each.
 */
fun <T> Observable<T>.partition(predicate: (T) -> Boolean): Tuple2<Observable<T>, Observable<T>> = Tuple2(
    filter(predicate),
    filterNot(predicate) )

/**
 * The first item wins; an empty completion or any error yields the default instead.
 */
fun <A: Any> Observable<A>.toSingle(default: A): Single<A> = firstOrError().onErrorReturn { default }

/**
 * Each subscription calls callback once with a new listener, and every value it delivers becomes
 * one emission, with null mapped to None.
 */
inline fun <reified T> convertNullable(crossinline callback: (callback: ((T?) -> Unit)) -> Unit): Observable<Option<T>> = Observable.create<Option<T>> { emitter ->
    callback {
        emitter.onNext(it.toOption())
    }
}

inline fun <T: Any> Relay<T>.relayObserveOn(scheduler: Scheduler): RelayObserveOn<T> = RelayObserveOn(this, scheduler)

/**
 * Each subscription registers a new listener, and each event it reports emits one Unit.
 */
fun convertCallback(callback: (onEvent: () -> Unit) -> Unit): Observable<Unit> = Observable.create<Unit> {
    callback {
        it.onNext(Unit)
    }
}

inline fun <A, B> Observable<A>.filterMap(crossinline predicate: (A) -> Boolean, crossinline mapper: (A) -> B): Observable<B> =
    flatMap { if (predicate(it)) Observable.just(mapper(it)) else Observable.empty() }

/**
 * swap turns a Left into a Right so that toOption keeps it, so Left(e) emits e and Right values
 * are dropped.
 */
fun <A, B> Observable<Either<A, B>>.flattenLeft(): Observable<A> = map { it.swap().toOption() }.flatten()

fun <A, B> Observable<Either<A, B>>.flattenRight(): Observable<B> = map { it.toOption() }.flatten()

/**
 * A Left is reused as is because it holds no value of the right type.
 */
inline fun <A, B, C> Observable<Either<A, B>>.mapRight(crossinline func: (B) -> C): Observable<Either<A, C>> = map {
    when (it) {
        is Right -> Right(func(it.b))
        is Left -> it
    }
}

/**
 * Left is rebuilt because its right type changes, and the Observables from func are merged by
 * flatMap, so their items can interleave across upstream items.
 */
inline fun <A, B, C> Observable<Either<A, B>>.flatMapRight(crossinline func: (B) -> Observable<C>): Observable<Either<A, C>> = flatMap {
    when (it) {
        is Right -> func(it.b).map { next -> Right(next) }
        is Left -> Observable.just(Left(it.a))
    }
}

inline fun <A, B, C> Observable<Either<A, B>>.mapLeft(crossinline func: (A) -> C): Observable<Either<C, B>> = map {
    when (it) {
        is Right -> Right(it.b)
        is Left -> Left(func(it.a))
    }
}

inline fun <A, B, C> Single<Either<A, B>>.mapRight(crossinline func: (B) -> C): Single<Either<A, C>> = map {
    when (it) {
        is Right -> Right(func(it.b))
        is Left -> it
    }
}

inline fun <A, B, C> Single<Either<A, B>>.flatMapRight(crossinline func: (B) -> Single<C>): Single<Either<A, C>> = flatMap {
    when (it) {
        is Right -> func(it.b).map { next -> Right(next) }
        is Left -> Single.just(Left(it.a))
    }
}

/**
 * Mirror of flatMapRight: func runs only on a Left, and a Right is rewrapped unchanged.
 */
inline fun <A, B, C> Single<Either<A, B>>.flatMapLeft(crossinline func: (A) -> Single<C>): Single<Either<C, B>> = flatMap {
    when (it) {
        is Right -> Single.just(Right(it.b))
        is Left -> func(it.a).map { next -> Left(next) }
    }
}

inline fun <A, B, C> Single<Either<A, B>>.mapLeft(crossinline func: (A) -> C): Single<Either<C, B>> = map {
    when (it) {
        is Right -> Right(it.b)
        is Left -> Left(func(it.a))
    }
}

/**
 * A view holds a single insets listener, so a later subscription replaces an earlier one, and
 * disposing either subscription clears the listener.
 */
fun View.windowInsets(): Observable<WindowInsetsCompat> {
    return Observable.create { subscribeWindowInsets(this, it) }
}

private fun subscribeWindowInsets(view: View, source: ObservableEmitter<WindowInsetsCompat>) {

    val listener = OnApplyWindowInsetsListener { v, insets -> emitWindowInsets(source, v, insets) }

    ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    source.setCancellable {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }
}

/**
 * Returns the insets unchanged, so they are passed on as received.
 */
private fun emitWindowInsets(source: ObservableEmitter<WindowInsetsCompat>, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    source.onNext(insets)
    return insets
}

/**
 * The context is captured once; if it is null, every item is dropped.
 */
fun <T: Any> Observable<T>.withContext(context: Context?): Observable<Pair<Context, T>> {
    return flatMap {
        if (context != null) {
            Observable.just(context to it)
        } else {
            Observable.empty()
        }
    }
}

fun <A> Observable<A>.forceAsyncBoundary(scheduler: Scheduler): Observable<A> {
    // Delays each emission by one millisecond on the given scheduler so downstream runs asynchronously.
    return delay(1, TimeUnit.MILLISECONDS, scheduler)
}

/**
 * Emits only when this stream emits after all three sources have produced a value; earlier items
 * are dropped.
 */
fun <T: Any, T1, T2, T3> Observable<T>.withLatestFrom(
    o1: ObservableSource<T1>,
    o2: ObservableSource<T2>,
    o3: ObservableSource<T3>
): Observable<Tuple4<T, T1, T2, T3>> = withLatestFrom(o1, o2, o3, ::combineFour)

fun <T: Any, T1, T2, T3, T4> Observable<T>.withLatestFrom(
    o1: ObservableSource<T1>,
    o2: ObservableSource<T2>,
    o3: ObservableSource<T3>,
    o4: ObservableSource<T4>
): Observable<Tuple5<T, T1, T2, T3, T4>> = withLatestFrom(o1, o2, o3, o4, ::combineFive)

private fun <T1, T2, T3, T4> combineFour(a: T1, b: T2, c: T3, d: T4): Tuple4<T1, T2, T3, T4> = Tuple4(a, b, c, d)

private fun <T1, T2, T3, T4, T5> combineFive(a: T1, b: T2, c: T3, d: T4, e: T5): Tuple5<T1, T2, T3, T4, T5> = Tuple5(a, b, c, d, e)

/**
 * For 1, 2, 3 the scan yields (None,None), (None,Some1), (Some1,Some2), (Some2,Some3), and
 * dropping the seed gives (None,1), (Some1,2), (Some2,3).
 */
fun <T: Any> Observable<T>.zipWithPrevious(): Observable<Pair<Option<T>, T>> {
    return scan<Pair<Option<T>, Option<T>>>(None to None) { (_, second), new ->
        second to Some(new)
    }.flatMap { (prev, maybeNew) ->
        when (maybeNew) {
            is Some -> Observable.just(prev to maybeNew.t)
            is None -> Observable.empty()
        }
    }
}
