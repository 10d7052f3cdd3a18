/*
 * Lets an Rx filter pass only id lists with at least one entry.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Predicate

object NonEmptyIdsPredicate : Predicate<List<String>> {
    override fun test(t: List<String>): Boolean = t.isNotEmpty()
}
