/*
 * Maps any Boolean, true or false, to the OnboardingPickupMap navigation object; the value itself
 * is ignored.
 */
package ca.lorsazo.customer.features.home.ui.header

object OnboardingPickupMapNavigator : (Boolean) -> HeaderNavigation.OnboardingPickupMap {
    override fun invoke(value: Boolean): HeaderNavigation.OnboardingPickupMap =
        HeaderNavigation.OnboardingPickupMap
}
