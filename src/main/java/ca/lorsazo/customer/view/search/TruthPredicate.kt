/*
 * Lets only true values through a filter on a stream of Booleans.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Predicate

object TruthPredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean = t

}
