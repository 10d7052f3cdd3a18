/*
 * Closed set of navigation commands for the onboarding pickup map, with GoBack as its only case.
 */
package ca.lorsazo.customer.view.onboarding

sealed class OnboardingPickupMapViewModelNavigation {

    object GoBack : OnboardingPickupMapViewModelNavigation()

}
