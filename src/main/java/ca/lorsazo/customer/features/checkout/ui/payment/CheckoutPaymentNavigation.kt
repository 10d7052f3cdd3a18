package ca.lorsazo.customer.features.checkout.ui.payment

/**
 * Represents the different actions that the view model is able to signal
 */

sealed class CheckoutPaymentNavigation {
    object GoBack : CheckoutPaymentNavigation()
    /**
     * The cart's country travels with the phone verification navigation event.
     */
    data class PhoneVerification(val cartCountry: String) : CheckoutPaymentNavigation()
}
