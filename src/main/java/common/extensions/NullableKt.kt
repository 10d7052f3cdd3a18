package common.extensions

import types.Tuple2
import types.Tuple3

/**
 * Null gives an empty list; any other value gives a one-element list.
 */
fun <T> T?.toList(): List<T> =
    this?.let { listOf(it) } ?: emptyList()

/**
 * Runs the function [fn] with [a]/[b] if both are not null, otherwise returns null
 */
fun <A, B, R> tupled(a: A?, b: B?, fn: (A, B) -> R): R? =
    when {
        // fn runs only when both are non-null. A null result is ambiguous if R itself is nullable.
        a == null || b == null ->
            null

        else ->
            fn(a, b)
    }

/**
 * Runs the function [fn] with [a]/[b]/[c] if all are not null, otherwise returns null
 */
fun <A, B, C, R> tupled(a: A?, b: B?, c: C?, fn: (A, B, C) -> R): R? =
    when {
        // Any single null skips fn.
        a == null || b == null || c == null ->
            null

        else ->
            fn(a, b, c)
    }

/**
 * Runs the function [fn] with [a]/[b]/[c]/[d] if all are not null, otherwise returns null
 */
fun <A, B, C, D, R> tupled(
    a: A?,
    b: B?,
    c: C?,
    d: D?,
    fn: (A, B, C, D) -> R
): R? =
    when {
        a == null || b == null || c == null || d == null ->
            null

        else ->
            fn(a, b, c, d)
    }

/**
 * Returns a [Tuple2] of [a]/[b] if both are not null
 */
fun <A, B> tupled(a: A?, b: B?): Tuple2<A, B>? =
    tupled(a, b, ::Tuple2)

/**
 * Returns a [Tuple3] of [a]/[b]/[c] if all are not null
 */
fun <A, B, C> tupled(a: A?, b: B?, c: C?): Tuple3<A, B, C>? =
    tupled(a, b, c, ::Tuple3)
