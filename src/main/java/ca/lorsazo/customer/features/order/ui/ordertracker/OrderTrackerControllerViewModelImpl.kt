/*
 * Fetches tracker data for one order and turns each response into either a single navigation event
 * or an error-dialog signal. A request runs once on creation and again on every trigger or retry
 * input. Progress is turned on before each call and off after its response. All outputs are
 * delivered on the injected scheduler; progress uses a behavior relay, so a new subscriber sees
 * the current state, which starts at false.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Either

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.core_android.extensions.getExhaustive
import ca.lorsazo.customer.services.network.LegacyNetwork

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
    val params: OrderTrackerControllerParams,
) : OrderTrackerControllerViewModel() {

    /**
     * Fed by the view through triggerNetworkCall and merged with retry presses, so both start the
     * same load.
     */
    private val triggerNetworkCallRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<OrderTrackerControllerNavigation>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    private val progressVisibleRelay = BehaviorRelay.createDefault(false)

    /**
     * Read once at construction; every request and navigation event uses this same value.
     */
    private val customerId = skipApi.getSavedUserLoginId()

    override val triggerNetworkCall: Consumer<Unit> = triggerNetworkCallRelay
    override val retryButtonPressed: Consumer<Unit> = retryButtonPressedRelay
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay
        .observeOn(scheduler)
    override val navigateTo: Observable<OrderTrackerControllerNavigation> = navigateToRelay
        .observeOn(scheduler)

    override val progressVisible: Observable<Boolean> = progressVisibleRelay
        .observeOn(scheduler)

    init {
        // Load the order once on start and again on every trigger or retry, then route by destination
        disposables += triggerNetworkCallRelay.mergeWith(retryButtonPressedRelay)
            .startWith(Unit)
            .doOnNext { progressVisibleRelay.accept(true) }
            .switchMapSingle {
                // switchMapSingle drops the response of an in-flight request when a new trigger
                // arrives, so only the latest load can emit and hide progress.
                legacyNetwork.getOrderTrackerData(customerId,
                    params.orderNumber,
                    LocaleUtilities.getCurrentSupportedLanguage())
            }
            .doOnNext { progressVisibleRelay.accept(false) }
            .subscribe { response ->
            when (response) {
                is Either.Right -> {
                    // A successful response is routed by destination. The cancelled destination
                    // opens cancellation, review opens review or details, and any other
                    // destination opens details.
                    when (params.destination) {
                        MainActivity.Destination.ORDER_CANCELLED -> navigateToRelay.accept(OrderTrackerControllerNavigation.GoOrderCancelled(customerId, response.b, params.isFromOrderTracker))
                        MainActivity.Destination.ORDER_REVIEW -> {
                            // An order already marked as reviewed skips the review screen and gets
                            // details, keeping the back-press flag but not the rating selection.
                            if (response.b.wasReviewed) {
                                navigateToRelay.accept(OrderTrackerControllerNavigation.GoOrderDetails(customerId, response.b, params.shouldReturnOnBackPressed))
                            } else {
                                navigateToRelay.accept(OrderTrackerControllerNavigation.GoOrderReview(customerId, response.b, params.shouldReturnOnBackPressed, params.ratingSelection))

                            }
                        }
                        else -> navigateToRelay.accept(OrderTrackerControllerNavigation.GoOrderDetails(customerId, response.b, params.shouldReturnOnBackPressed))
                    }.getExhaustive()
                }
                is Either.Left -> showConnectionErrorDialogRelay.accept(Unit)
            }
        }
    }
}
