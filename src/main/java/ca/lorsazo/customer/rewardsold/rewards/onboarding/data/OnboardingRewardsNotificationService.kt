package ca.lorsazo.customer.rewardsold.rewards.onboarding.data

import arrow.core.Option

import ca.lorsazo.customer.notification.CustomerNotification

import io.reactivex.Observable

interface OnboardingRewardsNotificationService {

    /**
     * Determines whether the onboarding rewards screen should be shown
     *
     * @param [notification] OnboardingRewards customer notification
     * @return the notification id when the onboarding page should be shown, otherwise None
     */
    fun showOnboardingWithNotificationId(notification: CustomerNotification.OnboardingRewards): Option<String>
    /**
     * Returns the postponed notification id, if any, and clears it.
     */
    fun dismissPostponedOnBoarding(): Option<String>
    /**
     * Emits whether a postponed onboarding is waiting to be shown.
     */
    fun hasPendingOnBoarding(): Observable<Boolean>
    /**
     * Stores the id for later, replacing any earlier postponed id.
     */
    fun postponeOnBoarding(notificationId: String)

}
