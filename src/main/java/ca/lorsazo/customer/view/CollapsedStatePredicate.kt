/*
 * Filters (Unit, flag) pairs, passing only those whose flag is true.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object CollapsedStatePredicate : Predicate<Pair<Unit, Boolean>> {
    override fun test(isCollapsed: Pair<Unit, Boolean>): Boolean = isCollapsed.second
}
