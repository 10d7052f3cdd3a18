/*
 * Checkout payment navigation targets; phone verification carries the cart country.
 */
package ca.lorsazo.customer.view.checkout

sealed class CheckoutPaymentNavigation {

    object GoBack : CheckoutPaymentNavigation()

    data class PhoneVerification(val cartCountry: String) : CheckoutPaymentNavigation()

}
