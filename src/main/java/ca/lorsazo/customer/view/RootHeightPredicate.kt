/*
 * Lets only strictly positive heights through, so zero and negative values are filtered out.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

internal object RootHeightPredicate : Predicate<Int> {

    override fun test(it: Int) = it > 0
}
