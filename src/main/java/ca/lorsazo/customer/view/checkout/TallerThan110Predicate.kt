/*
 * Passes heights strictly above 110, so 110 itself is rejected and 111 passes.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

internal object TallerThan110Predicate : Predicate<Int> {
    override fun test(it: Int): Boolean {
        return it > 110
    }
}
