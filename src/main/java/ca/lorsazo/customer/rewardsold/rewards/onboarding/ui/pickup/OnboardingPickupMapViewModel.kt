package ca.lorsazo.customer.rewardsold.rewards.onboarding.ui.pickup

import androidx.lifecycle.ViewModel

/**
 * The fragment depends only on this type; Koin supplies the implementation.
 */
abstract class OnboardingPickupMapViewModel : ViewModel() {

    /**
     * Records that the pickup map onboarding has been displayed.
     */
    abstract fun saveOnboardingPickupMapDisplayed()
}
