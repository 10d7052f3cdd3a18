/*
 * Builds a NonEmptyList from a required first element plus any further varargs.
 */
package common.datatypes

import types.NonEmptyList

fun <T> nonEmptyListOf(head: T, vararg elements: T) =
    NonEmptyList(head, elements.toList())
