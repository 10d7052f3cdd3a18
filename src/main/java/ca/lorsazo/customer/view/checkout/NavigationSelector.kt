/*
 * Drops the Boolean flag from a navigation pair, keeping only the navigation value.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

import kotlin.Pair

internal object NavigationSelector : Function<Pair<CheckoutPaymentNavigation, Boolean>, CheckoutPaymentNavigation> {
    override fun apply(it: Pair<CheckoutPaymentNavigation, Boolean>): CheckoutPaymentNavigation {
        return it.first
    }
}
