/*
 * Bridges arrow's Option with lists, arrays, annimon-stream Optional and tuples, and adds
 * defaulting, ordering, casting and side-effect helpers on Option. All the getOrNone variants
 * route through the List version, which wraps getOrNull, so an out-of-range index yields None
 * instead of throwing.
 */
package ca.lorsazo.customer.extras.extensions

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.fix
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import com.annimon.stream.Optional

/**
 * Safely takes an element at [index] of the current [List].
 *
 * @return the element at [index] in an [Option], or [None] if the [index] is out of bounds
 *   of the collection.
 */

fun <T> List<T>.getOrNone(index: Int): Option<T> = getOrNull(index).toOption()
fun <T> Array<out T>.getOrNone(index: Int): Option<T> = toList().getOrNone(index)
fun <T> Collection<T>.getOrNone(index: Int): Option<T> = toList().getOrNone(index)

fun <T> Optional<T>.toOption(): Option<T> = if (isPresent) Some(get()) else None

/**
 * A Some holding null becomes an empty Optional, so a null value and absence both come out as
 * empty.
 */
fun <T> Option<T>.toOptional(): Optional<T> = when (this) {
    is None -> Optional.empty()
    is Some -> Optional.ofNullable(t)
}

fun Option<Boolean>.orTrue() = getOrElse { true }
fun Option<Boolean>.orFalse() = getOrElse { false }
fun Option<String>.orEmpty() = getOrElse { "" }

/**
 * If both are present, the two values are compared. If only this one is present, the result is -1,
 * and if only other is present, it is 1. If both are absent, the result is 0, so present values
 * order before absent ones. Example: Some(2) vs Some(5) gives a negative number, and Some(2) vs
 * None gives -1.
 */
fun <T : Comparable<T>> Option<T>.compareTo(other: Option<T>): Int =
    tupled(this, other)
        .map { l -> l.a.compareTo(l.b) }
        .or(
            this.fix().let { option ->
                when (option) {
                    is None -> None
                    is Some -> Some(-1)
                }
            }
        )
        .or(
            other.fix().let { option ->
                when (option) {
                    is None -> None
                    is Some -> Some(1)
                }
            }
        )
        .getOrElse { 0 }

/**
 * The reified type check turns a value of the wrong type into None instead of throwing a
 * ClassCastException.
 */
inline fun <S, reified T> Option<S>.asType(): Option<T> = when (this) {
    is None -> None
    is Some -> if (t is T) Some(t as T) else None
}

fun <A> Tuple2<A, A>.toList(): List<A> = listOf(a, b)
fun <A> Tuple3<A, A, A>.toList(): List<A> = listOf(a, b, c)
fun <A> Tuple4<A, A, A, A>.toList(): List<A> = listOf(a, b, c, d)
fun <A> Tuple5<A, A, A, A, A>.toList(): List<A> = listOf(a, b, c, d, e)
fun <A> Tuple6<A, A, A, A, A, A>.toList(): List<A> = listOf(a, b, c, d, e, f)

fun <T> Option<T>.ifPresent(action: (T) -> Unit) = when (this) {
    is None -> Unit
    is Some -> action(this.t)
}
