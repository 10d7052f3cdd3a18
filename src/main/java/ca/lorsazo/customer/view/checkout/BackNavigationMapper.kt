/*
 * Turns each (Unit, Boolean) pair into the single Back navigation event, ignoring both values.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

import kotlin.Pair
import kotlin.Unit

object BackNavigationMapper : Function<Pair<Unit, Boolean>, CheckoutNavigation.Back> {
    override fun apply(it: Pair<Unit, Boolean>): CheckoutNavigation.Back = CheckoutNavigation.Back
}
