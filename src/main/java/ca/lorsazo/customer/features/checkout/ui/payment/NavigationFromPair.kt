/*
 * Returns the navigation value from a navigation and flag pair, discarding the Boolean.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object NavigationFromPair : (Pair<CheckoutPaymentNavigation, Boolean>) -> CheckoutPaymentNavigation {
    override fun invoke(pair: Pair<CheckoutPaymentNavigation, Boolean>): CheckoutPaymentNavigation =
            pair.first
}
