/*
 * Closed set of navigation targets for the pickup map; only GoBack exists.
 */
package ca.lorsazo.customer.features.onboarding.ui.pickup

sealed class OnboardingPickupMapViewModelNavigation {
    object GoBack : OnboardingPickupMapViewModelNavigation()
}
