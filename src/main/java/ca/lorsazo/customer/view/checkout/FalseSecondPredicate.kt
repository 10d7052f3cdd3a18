/*
 * Passes a (Unit, Boolean) pair only when its Boolean is false.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

import kotlin.Pair
import kotlin.Unit

object FalseSecondPredicate : Predicate<Pair<Unit, Boolean>> {
    override fun test(p: Pair<Unit, Boolean>): Boolean = !p.second
}
