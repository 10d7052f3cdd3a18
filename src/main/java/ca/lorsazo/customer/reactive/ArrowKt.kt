/*
 * Small helpers for Arrow Option: casting, ordering, defaults, index lookup, enum parsing, and
 * conversions to annimon Optional and from same-typed tuples to lists. Index lookups all go
 * through List.getOrNone, so an out-of-range index and a null element both give None.
 */
package ca.lorsazo.customer.reactive

import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.toOption
import com.annimon.stream.Optional
import arrow.instances.option.applicative.tupled

/**
 * T is reified, so the cast is checked: a Some holding a non-T value throws ClassCastException.
 * None passes through unchanged.
 */
public inline fun <reified S, reified T> Option<S>.asType(): Option<T> =
  when (this) {
    is None -> this
    is Some -> Some(t as T)
  }

public operator fun <T : kotlin.Comparable<T>> Option<T>.compareTo(other: Option<T>): Int {
  //we want None().compareTo(None()) to be 0, so we need to explicitly specify the priority
  val combined = tupled(this, other)
  // If both are Some, the values are compared. If only this is defined the result is -1, and if
  // only other is, 1. So Some(3) sorts before None.
  return combined
    .map { (a, b) -> a.compareTo(b) }
    .or(this.map { -1 })
    .or(other.map { 1 })
    .getOrElse { 0 }
}

public fun <T> List<T>.getOrNone(index: Int): Option<T> = getOrNull(index).toOption()

public inline fun <T> Collection<T>.ifNotEmpty(f: (Collection<T>) -> Unit) {
  if (this.isNotEmpty()) {
    f(this)
  }
}

/**
 * Returns the action's result for Some and Unit for None, which is why the result type is Any?.
 */
public inline fun <T, R> Option<T>.ifPresent(action: (T) -> R): Any? =
  when (this) {
    is None -> Unit
    is Some -> action(this.t)
  }

public val Option<*>.isDefinedAndNotEmpty: Boolean
  get() = this.asType<_, String>()
    .flatMap {
      // Blank text counts as missing: Some("  ") gives false, while Some("a ") gives true.
      if (it.trim().isNotEmpty()) {
        Some(it)
      } else {
        None
      }
    }.isDefined()

public fun Option<String>.orEmpty(): String =
  when (this) {
    is None -> ""
    is Some -> this.t
  }

public fun Option<Boolean>.orFalse(): Boolean =
  when (this) {
    is None -> false
    is Some -> this.t
  }

public fun Option<Boolean>.orTrue(): Boolean =
  when (this) {
    is None -> true
    is Some -> this.t
  }

/**
 * enumValueOf needs the exact constant name, so "red" gives None when only RED exists. Any thrown
 * exception becomes None.
 */
public inline fun <reified T: Enum<T>> String.toEnum(): Option<T> =
  Either.catch {
    enumValueOf<T>(this)
  }.toOption()

public fun <A> Tuple2<A, A>.toList(): List<A> = listOf(a, b)

public fun <T> Optional<T>.toOption(): Option<T> =
  if (isPresent) Some(get()) else None

public fun <T> Option<T>.toOptional(): Optional<T> =
  when (this) {
    // ofNullable turns Some(null) into an empty Optional rather than throwing.
    None -> Optional.empty()
    is Some -> Optional.ofNullable(t)
  }

public fun <T> Array<out T>.getOrNone(index: Int): Option<T> =
  this.toList().getOrNone(index)

public fun <A> Tuple3<A, A, A>.toList(): List<A> = listOf(a, b, c)

public fun <T> Collection<T>.getOrNone(index: Int): Option<T> =
  toList().getOrNone(index)

public fun <A> Tuple4<A, A, A, A>.toList(): List<A> = listOf(a, b, c, d)

public fun <A> Tuple5<A, A, A, A, A>.toList(): List<A> = listOf(a, b, c, d, e)

public fun <A> Tuple6<A, A, A, A, A, A>.toList(): List<A> = listOf(a, b, c, d, e, f)
