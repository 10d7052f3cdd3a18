/*
 * Predicate on any Pair that ignores its argument and returns true.
 */
package ca.lorsazo.customer.features.restaurants.ui

import kotlin.Pair

internal object AlwaysTruePair : (Pair<Any?, Any?>) -> Boolean {
    override fun invoke(p1: Pair<Any?, Any?>): Boolean = true
}
