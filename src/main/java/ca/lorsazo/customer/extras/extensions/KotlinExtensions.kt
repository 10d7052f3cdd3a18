package ca.lorsazo.customer.extras.extensions

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

/**
 * None when no element matches, including on an empty list; the scan stops at the first match.
 */
fun <T> List<T>.indexOfFirstOptional(predicate: (T) -> Boolean): Option<Int> {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            // Returning from inside forEachIndexed leaves the whole function, not just this
            // lambda.
            return index.toOption()
        }
    }
    return None
}

/**
 * Provides an extension property that can be used to employ Kotlin's exhaustive checks
 * on 'when' statements in cases where the return value is not being used. This is to be
 * used only in cases where the return type of the statement is implicitly set to Unit.
 *
 * E.g.
 * ```
 * sealed class TestClass {
 *   object Foo : TestClass()
 *   object Bar : TestClass()
 * }
 *
 * val testInstance: TestClass = ...
 *
 * when (testInstance) {
 *   is Foo -> ...
 *   // error: 'when' expression must be exhaustive, add necessary 'is Bar' branch,
 *   // or 'else' branch instead
 * }.exhaustive // add to make it compile == enforce exhaustive when
 * ```
 */
inline val <T> T.exhaustive: T
    get() = this
