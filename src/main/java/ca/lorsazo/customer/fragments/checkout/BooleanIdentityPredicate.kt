/*
 * Lets a boolean stream element through only when it is true.
 */
package ca.lorsazo.customer.fragments.checkout

import io.reactivex.functions.Predicate

object BooleanIdentityPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
