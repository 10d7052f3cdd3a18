/*
 * Adapts Arrow's Option to common Kotlin and Java types: safe indexing into lists, arrays and
 * collections, tuples flattened to lists, enum lookup by name, conversion to and from the annimon
 * Optional, ordering, and defaults for empty values. Most helpers branch on None versus Some, so
 * empty input yields None or a stated default.
 */
@file:JvmName("ArrowKt")

package ca.lorsazo.customer.core_rx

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
import arrow.instances.option.applicative.tupled
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.or
import arrow.core.some
import arrow.core.toOption

import com.annimon.stream.Optional

import kotlin.Unit

/**
 * None holds no value, so it is returned unchanged, while a Some has its content cast to the
 * reified T.
 */
inline fun <S, reified T> Option<S>.asType(): Option<T> = when (this) {
    is None -> this as Option<T>
    is Some -> (this.t as T).some()
}

// A defined value sorts before an empty one; two empty options are equal.
operator fun <T : Comparable<T>> Option<T>.compareTo(other: Option<T>): Int =
    tupled(this, other).map {
        // When both are defined, their contents are compared. Otherwise the first or() applies
        // when only this is defined, so Some(3) against None gives -1. The second applies when
        // only other is defined, giving 1, and None against None falls through to 0.
        it.a.compareTo(it.b)
    }.or(
        when (this) {
            is None -> none()
            is Some -> (-1).some()
        }
    ).or(
        when (other) {
            is None -> none()
            is Some -> 1.some()
        }
    ).getOrElse { 0 }

fun <T> List<T>.getOrNone(index: Int): Option<T> =
    getOrNull(index).toOption()

inline fun <T, R> Option<T>.ifPresent(action: (T) -> R) = when (this) {
    is None -> {
        // do nothing
    }
    is Some -> {
        action(t)
    }
}

/**
 * Whitespace-only text counts as empty, so Some("  ") gives false.
 */
fun Option<String>.isDefinedAndNotEmpty(): Boolean =
    fold(
        { false },
        { t -> t.trim() != "" }
    )

fun Option<String>.orEmpty(): String =
    fold({ "" }, { it })

fun Option<Boolean>.orFalse(): Boolean =
    fold({ false }, { it })

fun Option<Boolean>.orTrue(): Boolean =
    fold({ true }, { it })

inline fun <reified T : Enum<T>> String.toEnum(): Option<T> =
    Either.catch {
        enumValueOf<T>(this)
    }.toOption()

fun <A> Tuple3<A, A, A>.toList(): List<A> =
    listOf(a, b, c)

fun <T> Optional<T>.toOption(): Option<T> =
    if (isPresent) get().some() else none()

/**
 * ofNullable turns a Some holding null into an empty Optional.
 */
fun <T> Option<T>.toOptional(): Optional<T> =
    when (this) {
        is None -> Optional.empty()
        is Some -> Optional.ofNullable(t)
    }

fun <T> Array<out T>.getOrNone(index: Int): Option<T> {
    return toList().getOrNone(index)
}

fun <T> Collection<T>.getOrNone(index: Int): Option<T> {
    return toList().getOrNone(index)
}

fun <A> Tuple2<A, A>.toList(): List<A> =
    listOf(a, b)

fun <A> Tuple4<A, A, A, A>.toList(): List<A> =
    listOf(a, b, c, d)

fun <A> Tuple5<A, A, A, A, A>.toList(): List<A> =
    listOf(a, b, c, d, e)

fun <A> Tuple6<A, A, A, A, A, A>.toList(): List<A> =
    listOf(a, b, c, d, e, f)

inline fun <T> Collection<T>.ifNotEmpty(f: (Collection<T>) -> Unit) {
    if (!isEmpty()) f(this)
}
