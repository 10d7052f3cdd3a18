/*
 * Loads tracker data for one order and sends the screen to the cancelled, review or details
 * screen. A fetch runs once at construction and again on each triggerNetworkCall or
 * retryButtonPressed input. Each fetch shows progress, calls getOrderTrackerData with the saved
 * customer id, order number and current language, then hides progress. A failed result shows the
 * connection error dialog. A successful one emits a navigation event chosen by params.destination.
 * Every output is delivered on the given scheduler.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.view.OrderTrackerControllerNavigation.GoOrderCancelled
import ca.lorsazo.customer.view.OrderTrackerControllerNavigation.GoOrderDetails
import ca.lorsazo.customer.view.OrderTrackerControllerNavigation.GoOrderReview
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class OrderTrackerControllerViewModelImpl(
    skipApi: SkipApi,
    legacyNetwork: LegacyNetwork,
    val scheduler: Scheduler,
    val params: OrderTrackerControllerParams
) : OrderTrackerControllerViewModel() {

    private val triggerNetworkCallRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<OrderTrackerControllerNavigation>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    /**
     * Starts at false and replays the latest value, so a late subscriber sees the current spinner
     * state at once.
     */
    private val progressVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Read once at construction and reused for every fetch and navigation event, so a later change
     * to the saved login is not picked up.
     */
    private val customerId = skipApi.getSavedUserLoginId()

    override val triggerNetworkCall: Consumer<Unit> = triggerNetworkCallRelay
    override val retryButtonPressed: Consumer<Unit> = retryButtonPressedRelay
    /**
     * observeOn moves delivery onto the given scheduler, whichever thread called accept.
     */
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
    override val navigateTo: Observable<OrderTrackerControllerNavigation> = navigateToRelay.observeOn(scheduler)
    override val progressVisible: Observable<Boolean> = progressVisibleRelay.observeOn(scheduler)

    init {
        // Manual triggers and retries share one pipeline, and startWith adds a first fetch without
        // waiting for either.
        disposables += triggerNetworkCallRelay
            .mergeWith(retryButtonPressedRelay)
            .startWith(Unit) // Initially trigger
            .doOnNext { progressVisibleRelay.accept(true) }
            .switchMapSingle {
                legacyNetwork.getOrderTrackerData(customerId, params.orderNumber, LocaleUtilities.getCurrentSupportedLanguage())
            }
            .doOnNext { progressVisibleRelay.accept(false) }
            .subscribe { result ->
                result.fold(
                    ifLeft = {
                        // TODO do something with the network error?
                        showConnectionErrorDialogRelay.accept(Unit)
                    },
                    ifRight = { orderTrackerData ->
                        when (params.destination) {
                            // A cancelled destination always opens the cancelled screen, whether
                            // or not the order was reviewed.
                            MainActivity.Destination.ORDER_CANCELLED -> navigateToRelay.accept(
                                GoOrderCancelled(customerId, orderTrackerData, params.isFromOrderTracker)
                            )
                            // An already reviewed order opens details instead, so the same order
                            // is not reviewed twice.
                            MainActivity.Destination.ORDER_REVIEW -> if (orderTrackerData.wasReviewed) {
                                navigateToRelay.accept(
                                    GoOrderDetails(customerId, orderTrackerData, params.shouldReturnOnBackPressed)
                                )
                            } else {
                                navigateToRelay.accept(
                                    GoOrderReview(customerId, orderTrackerData, params.shouldReturnOnBackPressed, params.ratingSelection)
                                )
                            }
                            else -> navigateToRelay.accept(
                                GoOrderDetails(customerId, orderTrackerData, params.shouldReturnOnBackPressed)
                            )
                        }.exhaustive
                    }
                )
            }
    }
}
