/*
 * Passes only false values, dropping every true emission.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

internal object IsFalsePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
