/*
 * Passes only false values, because the test negates its input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object InvertedBooleanPredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
