/*
 * Loads the order tracker data for one order and turns the result into a single navigation event,
 * or into an error-dialog signal on failure. The view feeds in taps through two Consumer relays,
 * and both are merged into one request stream. The init block subscribes to that stream straight
 * away, so the first load starts when the view model is built, with no input needed. Progress,
 * navigation and error outputs go out through relays that are observed on the injected scheduler,
 * and the subscription is kept in disposables.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

import arrow.core.Either
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.order.data.tracker.IOrderTrackerProvider
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.core_android.extensions.exhaustive
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class OrderTrackerControllerViewModelImpl(
    val scheduler: Scheduler,
    private val provider: IOrderTrackerProvider,
    val params: OrderTrackerControllerParams
) : OrderTrackerControllerViewModel() {
    /**
     * PublishRelays pass events only to current subscribers, so a navigation or error event sent
     * before the view subscribes is lost.
     */
    private val triggerNetworkCallRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<OrderTrackerControllerNavigation>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    /**
     * BehaviorRelay starts as false and replays its latest value, so a view that subscribes
     * mid-load still sees the spinner.
     */
    private val progressVisibleRelay = BehaviorRelay.createDefault(false)

    /**
     * Read once at construction and reused for every request and every navigation payload.
     */
    private val customerId = provider.authenticatedUserId

    override val triggerNetworkCall: Consumer<Unit> = triggerNetworkCallRelay
    override val retryButtonPressed: Consumer<Unit> = retryButtonPressedRelay
    /**
     * observeOn changes only where observers receive values; the loading chain in init does not
     * run on this scheduler.
     */
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
    override val navigateTo: Observable<OrderTrackerControllerNavigation> = navigateToRelay.observeOn(scheduler)
    override val progressVisible: Observable<Boolean> = progressVisibleRelay.observeOn(scheduler)

    init {
        // startWith(Unit) fires the first load on subscription. Trigger and retry events then each
        // start a new load the same way.
        disposables += triggerNetworkCallRelay.mergeWith(retryButtonPressedRelay)
            .startWith(Unit)
            .doOnNext { progressVisibleRelay.accept(true) }
            .switchMapSingle {
                // The locale is read per request, so a retry uses whatever locale is current at
                // that moment.
                val languageCode = LocaleUtilities.getLanguageCode(LocaleUtilities.getCurrentSupportedLocale())
                provider.getOrderTrackerData(customerId, params.orderNumber, languageCode)
            }
            .doOnNext { progressVisibleRelay.accept(false) }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // Right carries the loaded data. Left sends only a Unit to the
                        // error-dialog relay, and progress has already been hidden by then because
                        // doOnNext runs for both cases.
                        val orderTrackerData: OrderTrackerData = either.b
                        // The when is assigned so that it is used as an expression before
                        // .exhaustive is applied to it.
                        val ignore =
                            when (params.destination) {
                                // A cancelled destination always opens the cancelled screen,
                                // whatever the loaded data holds.
                                MainActivity.Destination.ORDER_CANCELLED -> {
                                    navigateToRelay.accept(
                                        OrderTrackerControllerNavigation.GoOrderCancelled(
                                            customerId = customerId,
                                            orderTrackerData = orderTrackerData,
                                            isFromOrderTracker = params.isFromOrderTracker
                                        )
                                    )
                                }
                                MainActivity.Destination.ORDER_REVIEW -> {
                                    // An order that was already reviewed goes to details instead
                                    // of opening the review screen again.
                                    if (orderTrackerData.getWasReviewed()) {
                                        navigateToRelay.accept(
                                            OrderTrackerControllerNavigation.GoOrderDetails(
                                                customerId = customerId,
                                                orderTrackerData = orderTrackerData,
                                                shouldReturnOnBackPressed = params.shouldReturnOnBackPressed
                                            )
                                        )
                                    } else {
                                        // comingFromOrderHistory takes the value of
                                        // shouldReturnOnBackPressed.
                                        navigateToRelay.accept(
                                            OrderTrackerControllerNavigation.GoOrderReview(
                                                customerId = customerId,
                                                orderTrackerData = orderTrackerData,
                                                comingFromOrderHistory = params.shouldReturnOnBackPressed,
                                                ratingSelection = params.ratingSelection
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Every other destination falls back to the details screen.
                                    navigateToRelay.accept(
                                        OrderTrackerControllerNavigation.GoOrderDetails(
                                            customerId = customerId,
                                            orderTrackerData = orderTrackerData,
                                            shouldReturnOnBackPressed = params.shouldReturnOnBackPressed
                                        )
                                    )
                                }
                            }
                        ignore.exhaustive
                    }
                    is Either.Left -> showConnectionErrorDialogRelay.accept(Unit)
                }
            }
    }
}
