/*
 * Predicate that passes only a Boolean pair whose first value is false and whose second is true.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Predicate

internal object ClosedThenOpen : Predicate<Pair<Boolean, Boolean>> {
    override fun test(it: Pair<Boolean, Boolean>): Boolean {
        val (p, c) = it
        // For example, (false, true) passes, while (true, true) and (false, false) do not.
        return !p && c
    }
}
