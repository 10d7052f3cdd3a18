/*
 * Negation of IsGooglePaySelected: true for any selected id other than googlePayId.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object NotGooglePaySelected : (String) -> Boolean {
    override operator fun invoke(selectedId: String) = selectedId != CheckoutPaymentViewModelImpl.googlePayId
}
