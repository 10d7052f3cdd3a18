/*
 * Declares a call that records the onboarding pickup map was displayed.
 */
package ca.lorsazo.customer.rewardsold.rewards.onboarding.provider

interface IOnboardingPickupMapProvider {
    fun saveOnboardingPickupMapDisplayed()
}
