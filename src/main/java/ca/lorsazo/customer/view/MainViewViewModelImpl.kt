/*
 * Turns view resumes into navigation. Each ActiveFragment passed to viewResumed is paired with the
 * latest queued notification action, and a pending order-tracker action becomes
 * MainViewNavigation.OrderTracker on navigateTo, delivered on the given scheduler. Other actions
 * and empty options produce no navigation.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.some

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.services.DelayedAction
import ca.lorsazo.customer.services.QueuedActions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class MainViewViewModelImpl(
    queuedActions: QueuedActions,
    scheduler: Scheduler
) : MainViewViewModel() {

    /**
     * withLatestFrom drops resumes that arrive before notificationActions has emitted. Nothing
     * here clears the action, so each later resume outside the tracker repeats the navigation
     * while that action stays the latest value.
     */
    private val viewResumedRelay: BehaviorRelay<ActiveFragment> = BehaviorRelay.create()
    override val viewResumed: Consumer<ActiveFragment> = viewResumedRelay

    private val navigateToRelay = PublishRelay.create<MainViewNavigation>()
    override val navigateTo: Observable<MainViewNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        disposables += viewResumedRelay.subscribe()

        // Opens the order tracker for a pending notification unless it is already showing
        disposables += viewResumedRelay
            .withLatestFrom(queuedActions.notificationActions)
            .map { (activeFragment, notificationAction) ->
                when (notificationAction) {
                    is None -> Option.empty()
                    is Some -> when (val action = notificationAction.t) {
                        is DelayedAction.NotificationAction.OrderTracker -> {
                            // The tracker is already showing, so no second navigation is made.
                            if (activeFragment is ActiveFragment.OrderTracker) {
                                Option.empty()
                            } else {
                                // The flag is true only when resuming on Home, so resuming Home
                                // with an action for order 42 gives OrderTracker(true, 42).
                                MainViewNavigation.OrderTracker(
                                    activeFragment is ActiveFragment.Home,
                                    action.orderNumber
                                ).some()
                            }
                        }
                        else -> Option.empty()
                    }
                }
            }
            .flatten()
            .subscribe(navigateToRelay)
    }
}
