/*
 * Keeps at most one postponed onboarding notification id in a BehaviorRelay that starts empty.
 * Snoozed notifications are postponed instead of shown, a pending id counts only while the rewards
 * formatter is defined, and dismissal returns the id once and then clears it.
 */
package ca.lorsazo.customer.features.onboarding.data

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import ca.lorsazo.customer.features.rewards.data.RewardsService

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler

class OnboardingRewardsNotificationServiceImpl(
    val rewardsService: RewardsService,
    val scheduler: Scheduler,
) : OnboardingRewardsNotificationService {

    private val postponedOnBoardingRelay: BehaviorRelay<Option<String>> =
        BehaviorRelay.createDefault(None)

    private fun isRewardsAvailable(): Boolean = rewardsService.getRewardsFormatter().isDefined()

    override fun dismissPostponedOnBoarding(): Option<String> {
        // Read-then-clear, so a second call right afterwards returns None.
        val currentPendingOnBoarding = postponedOnBoardingRelay.value ?: None
        postponedOnBoardingRelay.accept(None)
        return currentPendingOnBoarding
    }

    override fun hasPendingOnBoarding(): Observable<Boolean> {
        // Rewards availability is checked only when the relay emits, including the replay to each
        // new subscriber, so a change in availability alone emits nothing.
        return postponedOnBoardingRelay
            .map { isRewardsAvailable() && it.isDefined() }
            .observeOn(scheduler)
    }

    override fun postponeOnBoarding(notificationId: String) {
        // A new id replaces any earlier one instead of queueing behind it.
        postponedOnBoardingRelay.accept(notificationId.toOption())
    }

    override fun showOnboardingWithNotificationId(
        notification: CustomerNotification.OnboardingRewards
    ): Option<String> = if (!isRewardsAvailable()) {
        None
    } else {
        when (notification.tourStatus) {
            CustomerNotificationStatus.UNKNOWN -> None
            CustomerNotificationStatus.ACKNOWLEDGED -> None
            CustomerNotificationStatus.UNSEEN -> notification.id.toOption()
            CustomerNotificationStatus.SNOOZED -> {
                postponeOnBoarding(notification.id)
                None
            }
        }
    }
}
