/*
 * RxJava predicate that passes a boolean through, so only true values continue.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

internal object BooleanPredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
