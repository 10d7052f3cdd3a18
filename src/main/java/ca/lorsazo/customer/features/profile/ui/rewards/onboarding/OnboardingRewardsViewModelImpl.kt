/*
 * Turns the two button clicks of an onboarding notification into navigation events. A click pushed
 * into either relay acknowledges the notification with a status. Then it updates the
 * postponed-onboarding state and emits a navigation value on the injected scheduler. Both chains
 * are built once in init and feed the same navigation relay.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding

import arrow.core.toOption
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class OnboardingRewardsViewModelImpl(
    private val customerNotificationService: CustomerNotificationService,
    val scheduler: Scheduler,
    val notificationId: String,
    val onboardingService: OnboardingRewardsNotificationService
) : OnboardingRewardsViewModel() {

    private val actionClickedRelay = PublishRelay.create<Unit>()
    override val actionClicked: Consumer<Unit> = actionClickedRelay

    private val dismissClickedRelay = PublishRelay.create<Unit>()
    override val dismissClicked: Consumer<Unit> = dismissClickedRelay

    private val navigateToRelay = PublishRelay.create<OnboardingRewardsNavigation>()
    /**
     * PublishRelay keeps no history, so an event emitted before the view subscribes is lost;
     * subscribers receive events on the given scheduler.
     */
    override val navigateTo: Observable<OnboardingRewardsNavigation> = navigateToRelay
        .observeOn(scheduler)

    init {
        // Acknowledging the notification clears any postponed onboarding and opens the profile
        disposables += actionClickedRelay
            .switchMapSingle {
                // switchMapSingle drops the result of a pending acknowledgement when another click
                // arrives, so rapid taps give one navigation event, from the latest request.
                customerNotificationService
                    .acknowledge(
                        notificationId,
                        CustomerNotificationStatus.ACKNOWLEDGED.toOption()
                    )
            }
            .doOnNext {
                // This runs only after the acknowledgement Single succeeds, and before the Profile
                // value is emitted.
                onboardingService.dismissPostponedOnBoarding()
            }
            .map { OnboardingRewardsNavigation.Profile }
            .subscribe(navigateToRelay)

        // Snoozing the notification postpones onboarding and navigates back
        disposables += dismissClickedRelay
            .switchMapSingle {
                customerNotificationService
                    .acknowledge(
                        notificationId,
                        CustomerNotificationStatus.SNOOZED.toOption()
                    )
            }
            .doOnNext {
                onboardingService.postponeOnBoarding(notificationId)
            }
            .map { OnboardingRewardsNavigation.GoBack }
            .subscribe(navigateToRelay)
    }
}
