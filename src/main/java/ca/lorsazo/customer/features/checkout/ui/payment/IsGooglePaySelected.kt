/*
 * True when the selected id equals CheckoutPaymentViewModelImpl.googlePayId.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object IsGooglePaySelected : (String) -> Boolean {
    override operator fun invoke(selectedId: String) = selectedId == CheckoutPaymentViewModelImpl.googlePayId
}
