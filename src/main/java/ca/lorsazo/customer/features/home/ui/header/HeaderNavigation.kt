/*
 * Lists the destinations the header can request, each as a singleton case.
 */
package ca.lorsazo.customer.features.home.ui.header

sealed class HeaderNavigation {

    object OnboardingPickupMap: HeaderNavigation()

    object Profile: HeaderNavigation()

    object CookieConsent: HeaderNavigation()
}
