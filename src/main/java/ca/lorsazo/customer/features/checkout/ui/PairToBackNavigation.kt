/*
 * Maps any pair to the CheckoutNavigation.Back object whatever its contents, so each incoming pair
 * becomes one back-navigation event.
 */
package ca.lorsazo.customer.features.checkout.ui

import kotlin.jvm.internal.Lambda

internal class PairToBackNavigation :
    Lambda<CheckoutNavigation.Back>(1), Function1<Pair<*, *>, CheckoutNavigation.Back> {

    override fun invoke(pair: Pair<*, *>): CheckoutNavigation.Back {
        return CheckoutNavigation.Back
    }

    companion object {
        @JvmField
        val INSTANCE = PairToBackNavigation()
    }
}
