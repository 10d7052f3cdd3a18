/*
 * Passes the saved-displayed call straight to the injected provider and keeps no state of its own.
 */
package ca.lorsazo.customer.rewardsold.rewards.onboarding.ui.pickup

import ca.lorsazo.customer.rewardsold.rewards.onboarding.provider.IOnboardingPickupMapProvider

class OnboardingPickupMapViewModelImpl(
    val preferences: IOnboardingPickupMapProvider,
) : OnboardingPickupMapViewModel() {

    override fun saveOnboardingPickupMapDisplayed() = preferences.saveOnboardingPickupMapDisplayed()
}
