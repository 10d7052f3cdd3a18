/*
 * Destinations the login screen can request; variants with data carry what the target needs.
 */
package ca.lorsazo.customer.features.authentication.ui.login

sealed class LoginViewNavigation {
    data class PhoneNumberVerification(
        val customerId: String,
        val phone: String,
        val country: String,
        val pnvToken: String,
        val authSource: Pair<*, *>
    ) : LoginViewNavigation()
    data class ForgotPassword(val email: String) : LoginViewNavigation()
    object AddressEntry : LoginViewNavigation()
    object Return : LoginViewNavigation()
    object Back : LoginViewNavigation()
    object Restaurants : LoginViewNavigation()
    object SignUp : LoginViewNavigation()
    object CookieConsent : LoginViewNavigation()
    data class PartnersOffers(val partnerId: String) : LoginViewNavigation()
}
