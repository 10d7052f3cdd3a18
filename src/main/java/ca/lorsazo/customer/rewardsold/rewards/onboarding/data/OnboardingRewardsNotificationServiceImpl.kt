/*
 * Decides whether the rewards onboarding screen should show for a notification, and holds at most
 * one postponed notification id in a BehaviorRelay. Snoozed ids get stored there by
 * showOnboardingWithNotificationId or postponeOnBoarding. hasPendingOnBoarding streams whether one
 * is waiting, and dismissPostponedOnBoarding takes it out. Showing and pending checks also require
 * the rewards formatter to be defined.
 */
package ca.lorsazo.customer.rewardsold.rewards.onboarding.data

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler

class OnboardingRewardsNotificationServiceImpl(val rewardsService: RewardsService, val scheduler: Scheduler) : OnboardingRewardsNotificationService {

    /**
     * Starts as None, so new subscribers get "nothing postponed" at once; each postpone overwrites
     * any earlier id.
     */
    private val postponedOnBoardingRelay: BehaviorRelay<Option<String>> = BehaviorRelay.createDefault(None)

    private fun isRewardsAvailable() = rewardsService.rewardsFormatter.isDefined()

    override fun dismissPostponedOnBoarding(): Option<String> {
        // Returns the held id and then resets to None, so a second call returns None.
        return (postponedOnBoardingRelay.value ?: None).also {
            postponedOnBoardingRelay.accept(None)
        }
    }

    override fun hasPendingOnBoarding(): Observable<Boolean> {
        // Re-evaluated only when the relay emits, so a change in formatter availability alone
        // emits no new value.
        return postponedOnBoardingRelay
            .map { isRewardsAvailable() && it.isDefined() }
            .observeOn(scheduler)
    }

    override fun postponeOnBoarding(notificationId: String) {
        postponedOnBoardingRelay.accept(notificationId.toOption())
    }

    /**
     * Determines whether the onboarding rewards screen should be shown; a snoozed notification is postponed instead
     *
     * @param [notification] OnboardingRewards customer notification
     * @return the notification id when the onboarding page should be shown, otherwise None
     */
    override fun showOnboardingWithNotificationId(notification: CustomerNotification.OnboardingRewards): Option<String> {
        return if (isRewardsAvailable()) {
            when (notification.tourStatus) {
                CustomerNotificationStatus.UNSEEN -> notification.id.toOption()
                CustomerNotificationStatus.ACKNOWLEDGED -> None
                CustomerNotificationStatus.SNOOZED -> {
                    postponeOnBoarding(notification.id)
                    None
                }
                CustomerNotificationStatus.UNKNOWN -> None
            }
        } else {
            None
        }
    }
}
