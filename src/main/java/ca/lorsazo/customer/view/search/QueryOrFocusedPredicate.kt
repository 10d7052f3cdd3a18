/*
 * Passes a (query, focused) pair when the query is empty or the field is focused. Only a
 * non-empty, unfocused pair such as ("pizza", false) is rejected.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Predicate

object QueryOrFocusedPredicate : Predicate<Pair<String, Boolean>> {
    override fun test(t: Pair<String, Boolean>): Boolean = when {
        t.first.isEmpty() -> true
        t.second == true -> true
        else -> false
    }
}
