/*
 * Drives the screen shown after a payment is submitted. It asks the payment gateway for the
 * order's status, turns the answer into either the successful-order flow or an error, and emits
 * where to navigate next. View creation, a retry click and a delayed internal retry signal all
 * start a status check. A completed status fires a shared order-placed signal, which clears the
 * referral code, sends purchase analytics, clears the cart and opens the order tracker. A pending
 * status polls again every five seconds and counts the attempts, and every error is tracked and
 * also read by the dialog button to pick a follow-up action.
 */
package ca.lorsazo.customer.features.payment.ui

import arrow.core.Either
import arrow.core.getOrElse

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.extensions.getStatus
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderStatusAsync
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams
import ca.lorsazo.customer.features.payment.IPaymentLogger
import ca.lorsazo.customer.features.payment.data.GatewayPayment
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.model.bridge.toOrderDetailedEvent
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.payment.ui.PaymentCompletionError
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.analytics.ConversionTracking
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.analytics.braze.tiles.IMarketingTilesManager
import ca.lorsazo.customer.services.analytics.payloads.ConsumerStatus
import ca.lorsazo.customer.services.analytics.payloads.GoogleTagManagerPurchase
import ca.lorsazo.customer.services.analytics.payloads.PurchaseGTMPayload
import ca.lorsazo.customer.services.analytics.payloads.Transaction
import ca.lorsazo.customer.shim.restaurant.OfferType
import ca.lorsazo.customer.shim.restaurant.Offers

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import common.model.PaymentStatus

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class PaymentCompletionViewModelImpl(
    private val paymentNetwork: GatewayPayment,
    private val parameters: PaymentCompletionParameters,
    private val orderManager: OrderManager,
    private val resources: Resources,
    private val authentication: Authentication,
    skipAnalytics: SkipAnalytics,
    preferences: Preferences,
    brazeManager: IBrazeManager,
    marketingTilesManager: IMarketingTilesManager,
    iPaymentLogger: IPaymentLogger,
    scheduler: Scheduler
) : PaymentCompletionViewModel() {

    private val onBackPressedRelay = PublishRelay.create<Unit>()
    private val retryClickedRelay = PublishRelay.create<Unit>()
    private val dialogButtonClickedRelay = PublishRelay.create<Unit>()

    private val navigateToRelay = PublishRelay.create<PaymentCompletionNavigation>()
    private val errorRelay = PublishRelay.create<PaymentCompletionError>()

    override val onBackPressed: Consumer<Unit> = onBackPressedRelay
    override val retryClicked: Consumer<Unit> = retryClickedRelay
    override val errorDialogButtonClicked: Consumer<Unit> = dialogButtonClickedRelay
    /**
     * Debouncing by NAVIGATION_DELAY means a navigation target is delivered only after one second
     * with no newer target. If two arrive 300 ms apart, only the second is emitted.
     */
    override val navigateTo: Observable<PaymentCompletionNavigation> = navigateToRelay
        .debounce(NAVIGATION_DELAY, TimeUnit.MILLISECONDS, scheduler)
        .observeOn(scheduler)
    override val showError: Observable<PaymentCompletionError> = errorRelay.observeOn(scheduler)

    init {
        // Holds the local relays that wire the status loop together. They exist only inside these
        // subscriptions, so nothing outside init can feed them.
        val orderStatusRelay = BehaviorRelay.create<OrderStatusAsync>()
        val retryOrderStatusRelay = PublishRelay.create<Unit>()
        // Counts pending responses and starts at 0. Being a BehaviorRelay with a default, it
        // always has a value for withLatestFrom, so the very first status is not dropped.
        val currentRetryRelay = BehaviorRelay.createDefault<Int>(0)
        val orderPlacedRelay = PublishRelay.create<Unit>()

        // Merges three triggers into a status check: view creation, the internal retry delayed by
        // ORDER_ASYNC_RETRY_DELAY seconds, and a user retry. switchMapSingle abandons an in-flight
        // check when a newer trigger arrives.
        disposables += Observable.merge(
            viewCreatedRelay,
            retryOrderStatusRelay.delay(ORDER_ASYNC_RETRY_DELAY, TimeUnit.SECONDS, scheduler),
            retryClickedRelay
        )
            .switchMapSingle {
                paymentNetwork.checkPaymentStatus(parameters.order.restaurant.id, parameters.order.id)
            }
            .subscribe {
                // A Left becomes a Network error with a generic message. A Right is passed on for
                // status handling.
                when (it) {
                    is Either.Left -> errorRelay.accept(PaymentCompletionError.Network(getMessage(it.a)))
                    is Either.Right -> orderStatusRelay.accept(it.b)
                }
            }

        // withLatestFrom reads the current retry count without itself triggering handling; only
        // new statuses do.
        disposables += orderStatusRelay
            .withLatestFrom(currentRetryRelay)
            .subscribe { (orderStatus, currentRetry) ->
                when (orderStatus.status) {
                    PaymentStatus.COMPLETED -> orderPlacedRelay.accept(Unit)
                    PaymentStatus.FAILED, PaymentStatus.UNKNOWN -> {
                        iPaymentLogger.logPaymentFailed(parameters.order.id, parameters.order.number.toString(), orderStatus.status.name)
                        errorRelay.accept(PaymentCompletionError.PaymentFailed(resources.getString(R.string.payment_error_message)))
                    }
                    PaymentStatus.PENDING -> {
                        // The timeout applies only to VbV payments and only once the count exceeds
                        // 12. Counts 0 through 12 each schedule another poll, so the fourteenth
                        // pending response (count 13) shows VbvTimeout after 13 delayed retries of
                        // 5 s, about 65 s. Non-VbV payments keep polling while pending.
                        if (currentRetry > MAX_ALLOWED_RETRIES && parameters.isVbv) {
                            iPaymentLogger.logPaymentTimeout(parameters.order.id, parameters.order.number.toString())
                            errorRelay.accept(PaymentCompletionError.VbvTimeout(resources.getString(R.string.vbv_timeout)))
                        } else {
                            iPaymentLogger.logPaymentTimeout(parameters.order.id, parameters.order.number.toString(), currentRetry)
                            // The count must be incremented before the retry is signalled, so the
                            // next pending response sees the new value.
                            currentRetryRelay.accept(currentRetry + 1)
                            retryOrderStatusRelay.accept(Unit)
                        }
                    }
                }.exhaustive
            }

        // Clears the stored referral code once the order is placed. switchMapSingle drops an
        // earlier clear if another placement signal arrives.
        disposables += orderPlacedRelay
            .switchMapSingle { preferences.clearReferralCode() }
            .subscribe()

        disposables += orderPlacedRelay.subscribe {
            // Consuming the tracking data also removes it for this order id. When it is null, the
            // Braze purchase is skipped, but the GTM payloads still receive the null.
            val consumedTrackingData = ConversionTracking.consumeTrackingData(parameters.order.id)
            consumedTrackingData?.let { brazeManager.trackPurchase(parameters.order, it) }
            marketingTilesManager.refreshRetentionTiles()
            trackPayload(PurchaseGTMPayload(parameters.order.toOrderDetailedEvent(), consumedTrackingData))
            trackPayload(Transaction(
                restaurant = orderManager.restaurantWithMenu,
                orderDetailed = parameters.order.toOrderDetailedEvent(),
                consumerStatus = authentication.currentCustomer.map { it.getStatus() }.getOrElse { ConsumerStatus.NEW }
            ))
            skipAnalytics.trackOrder(
                purchase = GoogleTagManagerPurchase(parameters.order.toOrderDetailedEvent(), consumedTrackingData),
                isFreeItem = parameters.isFreeItemApplied,
                isFreeDelivery = parameters.order.isFreeDelivery(),
                isFlatDiscountOfferApplied = parameters.order.offers.isFlatDiscountOfferApplied()
            )
            iPaymentLogger.logPaymentSuccess(
                parameters.order.id,
                parameters.paymentType ?: PaymentType.UNKNOWN,
                parameters.isVbv
            )
        }

        disposables += orderPlacedRelay
            .subscribe {
                orderManager.clearCart()
                navigateToRelay.accept(
                    PaymentCompletionNavigation.OrderTracker(
                        OrderTrackerParams(
                            orderId = parameters.order.id,
                            orderNumber = parameters.order.number,
                            orderType = parameters.order.type,
                            customerCoordinates = parameters.customerCoordinates,
                            restaurantName = parameters.order.restaurant.name
                        )
                    )
                )
            }

        // Every error variant maps to its own capture event, so each error shown is also tracked.
        disposables += errorRelay.map {
            when (it) {
                is PaymentCompletionError.Network -> GoogleTagManager.Capture.ErrorInPayment.Network
                is PaymentCompletionError.PaymentFailed -> GoogleTagManager.Capture.ErrorInPayment.Failed
                is PaymentCompletionError.VbvTimeout -> GoogleTagManager.Capture.ErrorInPayment.VbvTimeout
            }.exhaustive
        }.subscribe { trackEvent(it) }

        // withLatestFrom pairs a dialog click with the most recent error. Clicks before any error
        // has been emitted are dropped, because errorRelay replays nothing.
        disposables += dialogButtonClickedRelay
            .withLatestFrom(errorRelay)
            .subscribe { (_, error) ->
                when (error) {
                    is PaymentCompletionError.VbvTimeout -> navigateToRelay.accept(
                        PaymentCompletionNavigation.OrderHistory(
                            HomeViewArgs(HomeTab.OrderHistory, false)
                        )
                    )
                    is PaymentCompletionError.Network -> retryClickedRelay.accept(Unit)
                    is PaymentCompletionError.PaymentFailed -> navigateToRelay.accept(PaymentCompletionNavigation.GoBack)
                }
            }
    }

    /**
     * ConnectionError, HttpError and UnknownError all produce the same payment network message.
     */
    private fun getMessage(networkError: NetworkError) = when (networkError) {
        is ConnectionError, is HttpError, is UnknownError -> resources.getString(R.string.payment_network_error_message)
    }

    /**
     * True when at least one offer has the FLAT_DISCOUNT type; an empty list gives false.
     */
    private fun List<Offers>.isFlatDiscountOfferApplied() = any { it.offerType == OfferType.FLAT_DISCOUNT }
    private fun OrderDetailed.isFreeDelivery(): Boolean =
        (deliveryFee == 0L)

    /**
     * NAVIGATION_DELAY is in milliseconds and ORDER_ASYNC_RETRY_DELAY is in seconds.
     * MAX_ALLOWED_RETRIES is compared with a strict greater-than, so the timeout comes at count
     * 13.
     */
    companion object {
        const val NAVIGATION_DELAY = 1000L
        const val ORDER_ASYNC_RETRY_DELAY = 5L
        const val MAX_ALLOWED_RETRIES = 12
    }
}
