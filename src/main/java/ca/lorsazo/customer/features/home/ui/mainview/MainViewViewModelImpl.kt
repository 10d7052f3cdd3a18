/*
 * Turns queued notification actions into order-tracker navigation at the moment the main view
 * resumes. Each resumed fragment is paired with the newest queued notification action. Depending
 * on the pair, the model emits a navigation event or drops the action from the queue. Navigation
 * events reach observers on the given scheduler.
 */
package ca.lorsazo.customer.features.home.ui.mainview

import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.features.home.ui.home.ActiveFragment
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

internal class MainViewViewModelImpl(queuedActions: QueuedActions, scheduler: Scheduler) : MainViewViewModel() {
    /**
     * A BehaviorRelay keeps the last resumed fragment and replays it to new subscribers.
     */
    private val viewResumedRelay = BehaviorRelay.create<ActiveFragment>()
    /**
     * A PublishRelay only delivers events to current subscribers, so a navigation event emitted
     * with nobody subscribed is lost.
     */
    private val navigateToRelay = PublishRelay.create<MainViewNavigation>()

    init {
        disposables += viewResumedRelay
            .subscribe()

        // On resume, open the order tracker for a queued notification unless it is already shown,
        // in which case the queued notification is dropped.
        disposables += viewResumedRelay
            .withLatestFrom(queuedActions.notificationActions)
            .map { (fragment, action) ->
                when (action) {
                    is None -> None
                    is Some -> {
                        // A queued order-tracker action is left in the queue when navigating. The
                        // next resume that finds the tracker already showing clears it. For
                        // example, a resume on Home with order 42 queued yields
                        // OrderTracker(isHomeCurrent = true, orderNumber = 42).
                        val notificationAction = action.t
                        when {
                            fragment !is ActiveFragment.OrderTracker && notificationAction is DelayedAction.NotificationAction.OrderTracker -> {
                                Some(
                                    MainViewNavigation.OrderTracker(
                                        isHomeCurrent = fragment is ActiveFragment.Home,
                                        orderNumber = notificationAction.orderNumber
                                    )
                                )
                            }
                            fragment is ActiveFragment.OrderTracker && notificationAction is DelayedAction.NotificationAction.OrderTracker -> {
                                // Clearing the queue here keeps the same action from being matched
                                // again on each later resume.
                                queuedActions.clearNotificationActions()
                                None
                            }
                            else -> None
                        }
                    }
                }
            }
            .flatten()
            .subscribe(navigateToRelay)
    }

    override val viewResumed: Consumer<ActiveFragment> = viewResumedRelay
    /**
     * Consumers receive navigation on the injected scheduler rather than on the thread that called
     * viewResumed.
     */
    override val navigateTo: Observable<MainViewNavigation> = navigateToRelay.observeOn(scheduler)
}
