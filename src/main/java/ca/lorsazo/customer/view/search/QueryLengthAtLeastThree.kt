/*
 * Passes queries of three or more characters: "ab" fails and "abc" passes.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Predicate

object QueryLengthAtLeastThree : Predicate<String> {
    override fun test(query: String): Boolean = query.length >= 3
}
