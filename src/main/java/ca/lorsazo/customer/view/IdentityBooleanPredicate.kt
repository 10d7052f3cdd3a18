/*
 * Passes a Boolean through unchanged, so filtering with it keeps only true values.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object IdentityBooleanPredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
