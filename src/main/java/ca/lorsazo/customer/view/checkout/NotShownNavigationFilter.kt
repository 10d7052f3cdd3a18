/*
 * Passes a navigation pair whenever its Boolean is false, whatever the navigation value.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

import kotlin.Pair

internal object NotShownNavigationFilter : Predicate<Pair<CheckoutPaymentNavigation, Boolean>> {
    override fun test(it: Pair<CheckoutPaymentNavigation, Boolean>): Boolean {
        val next = it.second
        return !next
    }
}
