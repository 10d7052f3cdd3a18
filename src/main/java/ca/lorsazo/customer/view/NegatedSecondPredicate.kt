/*
 * Passes a pair only when its boolean second element is false; the Unit first element is ignored.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

import kotlin.Pair
import kotlin.Unit

internal object NegatedSecondPredicate : Predicate<Pair<Unit, Boolean>> {
    override fun test(it: Pair<Unit, Boolean>) = !it.second
}
