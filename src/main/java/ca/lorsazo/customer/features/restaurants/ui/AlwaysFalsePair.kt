/*
 * Predicate on any Pair that ignores its argument and returns false.
 */
package ca.lorsazo.customer.features.restaurants.ui

import kotlin.Pair

internal object AlwaysFalsePair : (Pair<Any?, Any?>) -> Boolean {
    override fun invoke(p1: Pair<Any?, Any?>): Boolean = false
}
