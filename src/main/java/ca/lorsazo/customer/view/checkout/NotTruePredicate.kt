/*
 * Lets a Boolean through only when it is false.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

object NotTruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
