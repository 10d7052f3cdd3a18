/*
 * Extension functions that adapt RxJava 2 Observable and Single streams to arrow Option, Either
 * and Tuple values, and bridge view inset listeners and callbacks into streams. Each function
 * returns a new chained stream and does no work until it is subscribed. Several build on each
 * other: flattenLeft and flattenRight turn each Either into an Option and reuse flatten, and
 * mapNotNull delegates to filterMap. The Either helpers transform or chain one side and re-wrap
 * the other side unchanged.
 */
package ca.lorsazo.customer.core_rx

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
 * With three values received the index is 2; with none it is -1, so the assertion fails.
 */
public fun <T : Any> TestObserver<T>.assertLastValue(value: T): TestObserver<T> {
   return this.assertValueAt(this.valueCount() - 1, value)
}

// Delays every emission by 1 ms so that downstream always runs after an async hop.
public fun <A : Any> Observable<A>.forceAsyncBoundary(scheduler: Scheduler): Observable<A> {
   // This overload does not delay onError, so an error can arrive before values still waiting in
   // the delay.
   return this.delay(1L, TimeUnit.MILLISECONDS, scheduler)
}

public fun <T : Any> Observable<Option<T>>.flatten(): Observable<T> {
   // None maps to an empty inner stream and Some to a single value, so [Some(1), None, Some(2)]
   // yields 1, 2.
   return this.flatMap { option -> option.fold({ Observable.empty<T>() }, { value -> Observable.just(value) }) }
}

public fun <A : Any, B : Any, C : Any> Observable<Either<A, B>>.flatMapRight(func: (B) -> Observable<C>): Observable<Either<A, C>> {
   // Right values go through func and are re-wrapped; Left values skip func. Because this is
   // flatMap, results from successive Rights can interleave if func is asynchronous.
   return this.flatMap<Either<A, C>> { either ->
      when (either) {
         is Either.Right -> func(either.b).map<Either<A, C>> { Either.Right(it) }
         is Either.Left -> Observable.just(Either.Left(either.a))
      }
   }
}

public fun <A : Any, B : Any> Observable<Either<A, B>>.flattenLeft(): Observable<A> {
   // swap turns each Left into a Right, so toOption keeps the former Left values and former Rights
   // become None and are dropped.
   return this.map { either -> either.swap().toOption() }.flatten()
}

public fun <A : Any, B : Any> Observable<Either<A, B>>.flattenRight(): Observable<B> {
   // Right becomes Some and is kept; Left becomes None and is dropped by flatten.
   return this.map { either -> either.toOption() }.flatten()
}

public fun <T : Any> Observable<T>.filterNot(predicate: (T) -> Boolean): Observable<T> {
   return this.filter { !predicate.invoke(it) }
}

public fun <T : Any, T1 : Any, T2 : Any, T3 : Any> Observable<T>.withLatestFrom(
   o1: ObservableSource<T1>,
   o2: ObservableSource<T2>,
   o3: ObservableSource<T3>
): Observable<Tuple4<T, T1, T2, T3>> {
   // Source values emitted before all three other sources have produced a value are dropped by
   // withLatestFrom.
   return this.withLatestFrom(o1, o2, o3, Function4<T, T1, T2, T3, Tuple4<T, T1, T2, T3>> { a, b, c, d -> Tuple4(a, b, c, d) })
}

public fun <T : Any> Relay<T>.relayObserveOn(scheduler: Scheduler): RelayObserveOn<T> {
   return RelayObserveOn(this, scheduler)
}

public fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.flatMapRight(func: (B) -> Single<C>): Single<Either<A, C>> {
   return this.flatMap<Either<A, C>> { either ->
      when (either) {
         is Either.Right -> func(either.b).map<Either<A, C>> { Either.Right(it) }
         is Either.Left -> Single.just(Either.Left(either.a))
      }
   }
}

public fun <T : Any> T.just(): Observable<T> {
   return Observable.just(this)
}

public fun <A : Any, B : Any> Observable<A>.filterMap(predicate: (A) -> Boolean, mapper: (A) -> B): Observable<B> {
   // mapper runs only for items that pass predicate; the rest produce an empty inner stream.
   return this.flatMap { if (predicate(it)) Observable.just(mapper(it)) else Observable.empty<B>() }
}

// Pairs every value with the one emitted before it (None for the first value).
public fun <T : Any> Observable<T>.zipWithPrevious(): Observable<Pair<Option<T>, T>> {
   // For 1, 2, 3 the scan emits its seed (None, None), then (None, Some 1), (Some 1, Some 2),
   // (Some 2, Some 3); the seed is dropped below, giving (None, 1), (Some 1, 2), (Some 2, 3).
   return this.scan(Pair<Option<T>, Option<T>>(None, None)) { (_, prev), value -> Pair<Option<T>, Option<T>>(prev, Some(value)) }
      .flatMap { (prev, current) ->
         current.fold({ Observable.empty<Pair<Option<T>, T>>() }, { v -> Observable.just(Pair(prev, v)) })
      }
}

public fun <T : Any> Observable<T>.autoReplay(): Observable<T> {
   // ReplayingShare shares one upstream subscription and replays the latest value to each new
   // subscriber.
   return this.compose(ReplayingShare.instance())
}

public fun <T : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any> Observable<T>.withLatestFrom(
   o1: ObservableSource<T1>,
   o2: ObservableSource<T2>,
   o3: ObservableSource<T3>,
   o4: ObservableSource<T4>
): Observable<Tuple5<T, T1, T2, T3, T4>> {
   return this.withLatestFrom(o1, o2, o3, o4, Function5<T, T1, T2, T3, T4, Tuple5<T, T1, T2, T3, T4>> { a, b, c, d, e -> Tuple5(a, b, c, d, e) })
}

public fun <T : Any> Observable<T>.withContext(context: Context?): Observable<Pair<Context, T>> {
   // context is captured once when this is called; if it is null, every value is dropped.
   return this.flatMap { value -> if (context != null) Observable.just(Pair(context, value)) else Observable.empty<Pair<Context, T>>() }
}

public fun <A : Any, B : Any, C : Any> Observable<Either<A, B>>.mapRight(func: (B) -> C): Observable<Either<A, C>> {
   // Either.map only applies func to Right; Left passes through unchanged.
   return this.map { either -> either.map(func) }
}

public fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.mapRight(func: (B) -> C): Single<Either<A, C>> {
   return this.map { either -> either.map(func) }
}

public fun View.windowInsets(): Observable<WindowInsetsCompat> {
   return Observable.create { source ->
      ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
         source.onNext(insets)
         // The insets are returned as received, so the listener only observes them.
         insets
      }
      // Disposing removes the listener from the view so no further insets reach the emitter.
      source.setCancellable { ViewCompat.setOnApplyWindowInsetsListener(this, null) }
   }
}

public fun <A : Any, B : Any> Observable<A>.mapNotNull(func: (A) -> B?): Observable<B> {
   // func runs twice for each item with a non-null result, once in the predicate and once in the
   // mapper.
   return this.filterMap({ func(it) != null }, { func(it)!! })
}

public fun <A : Any, B : Any, C : Any> Observable<Either<A, B>>.mapLeft(func: (A) -> C): Observable<Either<C, B>> {
   return this.map { either -> either.mapLeft(func) }
}

public fun <A : Any, B : Any> Observable<Option<A>>.mapSome(func: (A) -> B): Observable<Option<B>> {
   // None stays None and is emitted, unlike flatten, which drops it.
   return this.map { option -> option.map(func) }
}

public fun <A : Any> Observable<A>.toSingle(default: A): Single<A> {
   // An empty source or any upstream error both end in default.
   return this.firstOrError().onErrorReturn { default }
}

public fun <T : Any> Observable<T>.partition(predicate: (T) -> Boolean): Tuple2<Observable<T>, Observable<T>> {
   // Each returned stream subscribes to this separately, so a cold source runs twice and predicate
   // is evaluated in each.
   return Tuple2(this.filter { predicate(it) }, this.filterNot { predicate(it) })
}

public fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.flatMapLeft(func: (A) -> Single<C>): Single<Either<C, B>> {
   // Left values are chained through func; Right values skip it and are re-wrapped.
   return this.flatMap<Either<C, B>> { either ->
      when (either) {
         is Either.Right -> Single.just(Either.Right(either.b))
         is Either.Left -> func(either.a).map<Either<C, B>> { Either.Left(it) }
      }
   }
}

public fun <A : Any, B : Any, C : Any> Single<Either<A, B>>.mapLeft(func: (A) -> C): Single<Either<C, B>> {
   return this.map { either -> either.mapLeft(func) }
}

public fun <T2 : Any, T1 : Iterable<T2>> Single<T1>.flatMapIterable(): Observable<T2> {
   // Elements are emitted in iteration order; an empty iterable completes without values.
   return this.flatMapObservable { Observable.fromIterable(it) }
}

public inline fun <reified T : Any> convertNullable(crossinline callback: ((T?) -> Unit) -> Unit): Observable<Option<T>> {
   // callback runs once for each subscriber; null becomes None. Nothing here calls onComplete, so
   // the stream ends only on disposal.
   return Observable.create<Option<T>> { emitter ->
      callback { value -> emitter.onNext(Option.fromNullable(value)) }
   }
}
