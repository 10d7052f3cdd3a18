/*
 * Navigation events handled by CheckoutPaymentDetailsFragment; GoToTaxesInfo carries a dialog's
 * title and message.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

sealed class CheckoutPaymentDetailsNavigation {
    data class GoToTaxesInfo(
        val title: String,
        val message: String
    ) : CheckoutPaymentDetailsNavigation()
}
