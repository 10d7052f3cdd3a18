/*
 * Filters (Unit, flag) pairs, passing only those whose flag is true.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object ExpandedStatePredicate : Predicate<Pair<Unit, Boolean>> {
    override fun test(isExpanded: Pair<Unit, Boolean>): Boolean = isExpanded.second
}
