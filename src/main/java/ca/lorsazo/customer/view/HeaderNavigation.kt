/*
 * Closed set of header destinations, so a when expression over it covers both objects.
 */
package ca.lorsazo.customer.view

sealed class HeaderNavigation {
    object YourAccount: HeaderNavigation()
    object OnboardingPickupMap: HeaderNavigation()
}
