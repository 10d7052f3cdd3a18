package ca.lorsazo.customer.rewardsold.rewards.onboarding.delegates

/**
 * A delegate that handles analytics events of the onboarding pickup map.
 */
interface IOnboardingPickupMapAnalyticsDelegate {
    /**
     * Called when the Done button on the onboarding pickup map is tapped.
     */
    fun onDoneButtonClicked()
}
