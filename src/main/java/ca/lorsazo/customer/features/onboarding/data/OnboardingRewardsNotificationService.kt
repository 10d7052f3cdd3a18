/*
 * Declares how a rewards onboarding prompt is postponed, shown or dismissed, and how callers watch
 * for a postponed prompt; Option results carry notification ids.
 */
package ca.lorsazo.customer.features.onboarding.data

import arrow.core.Option

import ca.lorsazo.customer.notification.CustomerNotification

import io.reactivex.Observable

interface OnboardingRewardsNotificationService {
    fun postponeOnBoarding(notificationId: String)
    fun dismissPostponedOnBoarding(): Option<String>
    fun hasPendingOnBoarding(): Observable<Boolean>
    fun showOnboardingWithNotificationId(
        notification: CustomerNotification.OnboardingRewards
    ): Option<String>
}
