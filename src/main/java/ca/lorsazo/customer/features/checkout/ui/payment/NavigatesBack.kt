/*
 * True only when the navigation is GoBack and the flag named isNotCash is false.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object NavigatesBack : (Pair<CheckoutPaymentNavigation, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<CheckoutPaymentNavigation, Boolean>): Boolean {
        val (navigation, isNotCash) = pair

        return !isNotCash && navigation == CheckoutPaymentNavigation.GoBack
    }
}
