/*
 * Passes a navigation pair only when the navigation is GoBack and its Boolean flag is false.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

import kotlin.Pair

internal object GoBackNotShownFilter : Predicate<Pair<CheckoutPaymentNavigation, Boolean>> {
    override fun test(it: Pair<CheckoutPaymentNavigation, Boolean>): Boolean {
        val (navigation, next) = it
        return !next && navigation == CheckoutPaymentNavigation.GoBack
    }
}
