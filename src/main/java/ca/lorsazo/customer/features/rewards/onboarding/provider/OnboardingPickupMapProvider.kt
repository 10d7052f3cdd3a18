/*
 * Forwards the record that the onboarding pickup map has been shown to the pickup preferences
 * store, adding no logic of its own.
 */
package ca.lorsazo.customer.features.rewards.onboarding.provider

import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import ca.lorsazo.customer.rewardsold.rewards.onboarding.provider.IOnboardingPickupMapProvider

class OnboardingPickupMapProvider(
    private val pickupPreferences: IPickupPreferences
) : IOnboardingPickupMapProvider {
    override fun saveOnboardingPickupMapDisplayed() {
        pickupPreferences.saveOnboardingPickupMapDisplayed()
    }
}
