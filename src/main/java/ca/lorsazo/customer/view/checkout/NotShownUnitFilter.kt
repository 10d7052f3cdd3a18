/*
 * Passes a Unit pair whenever its Boolean is false, and blocks it when the Boolean is true.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

import kotlin.Pair
import kotlin.Unit

internal object NotShownUnitFilter : Predicate<Pair<Unit, Boolean>> {
    override fun test(it: Pair<Unit, Boolean>): Boolean {
        val next = it.second
        return !next
    }
}
