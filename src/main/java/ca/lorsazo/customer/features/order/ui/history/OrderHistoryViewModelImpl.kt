/*
 * Turns screen events received through Consumer relays into list, loading, dialog and navigation
 * outputs, and delivers every output on mainScheduler. All wiring happens once in init, and each
 * subscription is added to the base view model's disposables. Order history loads feed
 * dataChangedRelay. From there the code derives the sorted display list, the search filtering, the
 * empty-state text, the error dialogs and the opening of an order named by a queued notification.
 * Reordering is a chain of steps: a click, then a restaurant-switch check, restaurant details, a
 * legacy cart, the network reorder call, hazard and pickup checks, then cart messages or the
 * restaurant list. BehaviorRelays such as selectedOrder, reorderRestaurantWithMenu and
 * reorderCartResponseReceived hold the latest result of each step, so later dialog answers can
 * resume from it.
 */
package ca.lorsazo.customer.features.order.ui.history

import androidx.lifecycle.viewModelScope

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.identification.ComponentName
import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.order.IHideReorderButtonRemoteConfigProvider
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.data.OrderSearchService
import ca.lorsazo.customer.features.order.model.Order
import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.flattenRight
import arrow.core.toOption
import ca.lorsazo.customer.reactive.toOption
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect.PartnerSelectEvent
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.NetworkLoadManager
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.managers.OrderManager as LegacyOrderManager
import com.lorretor.lorsazo_android.model.Cart as LegacyCart

import common.services.Environment
import common.services.EnvironmentType

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import kotlin.math.max

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.json.JSONObject
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.shim.order.OrderStatus
import com.annimon.stream.Optional
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem
import io.reactivex.rxkotlin.plusAssign

/**
 * restaurantService, authentication, networkLoadManager and skipAnalytics are not stored as
 * properties. Only the streams built in init capture them. The other collaborators are kept for
 * the helper methods and the reorder flow.
 */
class OrderHistoryViewModelImpl(
    private val resources: Resources,
    private val formatter: Formatter,
    private val dateFormatter: IDateFormatter,
    private val currencyFormatter: ICurrencyFormatter,
    private val preferences: IAuthenticationPreferences,
    internal val orderManager: OrderManager,
    private val queuedActions: QueuedActions,
    internal val network: LegacyNetwork,
    private val remoteConfigService: RemoteConfigService,
    restaurantService: RestaurantService,
    private val orderSearchService: OrderSearchService,
    authentication: Authentication,
    private val environment: Environment,
    networkLoadManager: NetworkLoadManager,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
    private val hideReorderButtonRemoteConfigProvider: IHideReorderButtonRemoteConfigProvider,
    internal val restaurantOffersRepository: IRestaurantOffersRepository,
    skipAnalytics: SkipAnalytics
) : OrderHistoryViewModel() {
    /**
     * Each order history request answers here with either an OrderHistoryError or the list of
     * summaries. The list, not-logged-in, error-dialog and notification streams in init are
     * derived from it. As a PublishRelay it gives streams only the loads that happen after they
     * subscribe.
     */
    private val dataChangedRelay = PublishRelay.create<Either<OrderHistoryError, List<OrderSummary>>>()
    private val viewRefreshedRelay = PublishRelay.create<Unit>()
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    private val orderItemRowClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val orderRateClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val orderRatePositiveClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val orderRateNegativeClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val helpContactClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val orderReceiptClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val reorderClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val orderRestaurantRowClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    private val viewBecomeVisibleRelay = PublishRelay.create<Unit>()
    private val yourAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val loadMoreOrdersClickedRelay = PublishRelay.create<Unit>()
    private val searchQueryChangedRelay = PublishRelay.create<String>()
    private val importButtonClickedRelay = PublishRelay.create<Unit>()
    private val selectedJsonChangedRelay = PublishRelay.create<String>()
    private val selectedSpeedChangedRelay = PublishRelay.create<Int>()
    private val replayTrackingClickedRelay = PublishRelay.create<Unit>()
    private val clearCartOnRestaurantSwitchRelay = PublishRelay.create<Unit>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val listBeingDraggedRelay = PublishRelay.create<Boolean>()

    // State RXRelays
    private val loadingIndicatorVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Written only by the search combineLatest in init. It starts empty so the view has a value
     * before the first load finishes.
     */
    private val ordersListItemsRelay = BehaviorRelay.createDefault<List<DisplayOrderHistoryItem>>(emptyList())
    private val noOrdersTextRelay = BehaviorRelay.createDefault("")
    /**
     * Has no default. The padding is known only once the view reports whether the cart button is
     * visible.
     */
    private val bottomPaddingRelay = BehaviorRelay.create<Int>()
    private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
    private val fetchingRestaurantDetailsRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts fully expanded. listScrollPositionRelay then lowers it toward the collapsed height.
     */
    private val heightRelay = BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.header_expanded))
    private val listScrollPositionRelay = BehaviorRelay.create<Int>()
    /**
     * Playback speeds for the replay session. selectedSpeedChanged carries an index into this
     * list, not a speed.
     */
    private val speedOptionsRelay = BehaviorRelay.createDefault((1..5).toList())
    private val skeletonVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Each change also rebuilds the display list through reorderProgress. Several reorder exit
     * paths and dialog answers set it back to false.
     */
    internal val reorderProgressVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Cart messages still to be shown after a reorder. showReorderCartMessagesObs removes one
     * message per step.
     */
    private val reorderCartMessagesRelay = BehaviorRelay.create<List<CartMessage>>()

    // Nav RXRelays
    private val navigateToRelay = PublishRelay.create<OrderHistoryNavigation>()
    private val headerNavigateToRelay = PublishRelay.create<HeaderNavigation>()
    internal val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showImportRecordingDialogRelay = PublishRelay.create<Unit>()
    private val showRestaurantSwitchingDialogRelay = PublishRelay.create<String>()
    private val showRestaurantNotAvailableDialogRelay = PublishRelay.create<String>()
    private val showReorderConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showCartMessagesDialogRelay = PublishRelay.create<String>()
    private val showReorderHazardDialogRelay = PublishRelay.create<String>()
    private val enableReorderButtonRelay = PublishRelay.create<Boolean>()

    // Events Coming from Dialog Fragments
    private val reorderRestaurantUnavailableAcknowledgedRelay = PublishRelay.create<Unit>()
    private val reorderHazardMessageAcknowledgedRelay = PublishRelay.create<Unit>()
    private val reorderConnectionRetryPressedRelay = PublishRelay.create<Unit>()
    private val onPickupUnavailableCancelPressedRelay = PublishRelay.create<Unit>()
    private val onPickupUnavailableSwitchToDeliveryPressedRelay = PublishRelay.create<Unit>()
    private val onPickupUnavailableViewAllRestaurantsPressedRelay = PublishRelay.create<Unit>()
    private val onReorderItemsUnavailableCancelPressedRelay = PublishRelay.create<Unit>()
    private val onReorderItemsUnavailableViewMenuPressedRelay = PublishRelay.create<Unit>()
    private val onReorderItemsUnavailableViewRestosPressedRelay = PublishRelay.create<Unit>()
    private val restaurantSwitchingDismissedRelay = PublishRelay.create<Unit>()
    private val onReorderCartMessageAcknowledgedRelay = PublishRelay.create<Unit>()
    private val onReorderDialogDestroyedRelay = PublishRelay.create<Unit>()
    /**
     * Internal trigger carrying a reordered cart with no messages. It leads to the restaurant list
     * navigation.
     */
    private val emptyCartMessagesObs = PublishRelay.create<Cart>()
    /**
     * Internal trigger. It shows the next queued cart message, or leaves the reorder once none
     * remain.
     */
    private val showReorderCartMessagesObs = PublishRelay.create<Unit>()

    /**
     * The view only gets write access to the input relays through these Consumer views, so it
     * cannot subscribe to them.
     */
    override val searchQueryChanged: Consumer<String> = searchQueryChangedRelay
    override val viewRefreshed: Consumer<Unit> = viewRefreshedRelay
    override val retryButtonPressed: Consumer<Unit> = retryButtonPressedRelay
    override val orderItemRowClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = orderItemRowClickedRelay
    override val orderRateClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = orderRateClickedRelay
    override val orderRatePositiveClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = orderRatePositiveClickedRelay
    override val orderRateNegativeClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = orderRateNegativeClickedRelay
    override val helpContactClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = helpContactClickedRelay
    override val orderReceiptClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = orderReceiptClickedRelay
    override val reorderClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = reorderClickedRelay
    override val orderRestaurantRowClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem> = orderRestaurantRowClickedRelay
    override val cartButtonVisibility: Consumer<Boolean> = cartButtonVisibilityRelay
    override val viewBecomeVisible: Consumer<Unit> = viewBecomeVisibleRelay
    override val yourAccountButtonClicked: Consumer<Unit> = yourAccountButtonClickedRelay
    override val listBeingDragged: Consumer<Boolean> = listBeingDraggedRelay
    override val listScrollPosition: Consumer<Int> = listScrollPositionRelay
    override val loadMoreOrdersClicked: Consumer<Unit> = loadMoreOrdersClickedRelay
    override val importButtonClicked: Consumer<Unit> = importButtonClickedRelay
    override val selectedJsonChanged: Consumer<String> = selectedJsonChangedRelay
    override val selectedSpeedChanged: Consumer<Int> = selectedSpeedChangedRelay
    override val replayTrackingClicked: Consumer<Unit> = replayTrackingClickedRelay
    override val clearCartOnRestaurantSwitch: Consumer<Unit> = clearCartOnRestaurantSwitchRelay
    override val reorderRestaurantUnavailableAcknowledged: Consumer<Unit> = reorderRestaurantUnavailableAcknowledgedRelay
    override val reorderHazardMessageAcknowledged: Consumer<Unit> = reorderHazardMessageAcknowledgedRelay
    override val reorderConnectionRetryPressed: Consumer<Unit> = reorderConnectionRetryPressedRelay
    override val onPickupUnavailableCancelPressed: Consumer<Unit> = onPickupUnavailableCancelPressedRelay
    override val onPickupUnavailableSwitchToDeliveryPressed: Consumer<Unit> = onPickupUnavailableSwitchToDeliveryPressedRelay
    override val onPickupUnavailableViewAllRestaurantsPressed: Consumer<Unit> = onPickupUnavailableViewAllRestaurantsPressedRelay
    override val onReorderItemsUnavailableCancelPressed: Consumer<Unit> = onReorderItemsUnavailableCancelPressedRelay
    override val onReorderItemsUnavailableViewMenuPressed: Consumer<Unit> = onReorderItemsUnavailableViewMenuPressedRelay
    override val onReorderItemsUnavailableViewRestosPressed: Consumer<Unit> = onReorderItemsUnavailableViewRestosPressedRelay
    override val restaurantSwitchingDismissed: Consumer<Unit> = restaurantSwitchingDismissedRelay
    override val onReorderCartMessageAcknowledged: Consumer<Unit> = onReorderCartMessageAcknowledgedRelay
    override val onReorderDialogDestroyed: Consumer<Unit> = onReorderDialogDestroyedRelay

    /**
     * Each output is observed on mainScheduler. Values accepted from callbacks on other schedulers
     * still reach the view there.
     */
    override val loadingIndicatorVisible: Observable<Boolean> = loadingIndicatorVisibleRelay.observeOn(mainScheduler)
    override val reorderProgressVisible: Observable<Boolean> = reorderProgressVisibilityRelay.observeOn(mainScheduler)
    override val ordersListItems: Observable<List<DisplayOrderHistoryItem>> =
        ordersListItemsRelay.observeOn(mainScheduler)
    override val noOrdersText: Observable<String> =
        noOrdersTextRelay.observeOn(mainScheduler)
    override val bottomPadding: Observable<Int> = bottomPaddingRelay.observeOn(mainScheduler)
    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(mainScheduler)
    override val headerHeight: Observable<Int> = heightRelay.observeOn(mainScheduler)
    /**
     * Emits once: true for every environment type except PRODUCTION, which is what shows the
     * replay controls.
     */
    override val replayTrackingVisible: Observable<Boolean> = Observable.just(environment.type != EnvironmentType.PRODUCTION).observeOn(mainScheduler)
    /**
     * Maps the stored Int options to labels, so [1, 2, 3, 4, 5] becomes ["1", "2", "3", "4", "5"].
     */
    override val speedOptions: Observable<List<String>> =
        speedOptionsRelay.map { options -> options.map(Int::toString) }.observeOn(mainScheduler)
    override val fetchingRestaurantDetails: Observable<Boolean> = fetchingRestaurantDetailsRelay.observeOn(mainScheduler)
    override val skeletonVisibility: Observable<Boolean> = skeletonVisibilityRelay.observeOn(mainScheduler)

    // Navigation Observables
    override val navigateTo: Observable<OrderHistoryNavigation> = navigateToRelay.observeOn(mainScheduler)
    override val headerNavigateTo: Observable<HeaderNavigation> = headerNavigateToRelay.observeOn(mainScheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(mainScheduler)
    override val showImportRecordingDialog: Observable<Unit> = showImportRecordingDialogRelay.observeOn(mainScheduler)
    override val showRestaurantSwitchingDialog: Observable<String> = showRestaurantSwitchingDialogRelay.observeOn(mainScheduler)
    override val showRestaurantNotAvailableDialog: Observable<String> = showRestaurantNotAvailableDialogRelay.observeOn(mainScheduler)
    override val showReorderConnectionErrorDialog: Observable<Unit> = showReorderConnectionErrorDialogRelay.observeOn(mainScheduler)
    override val showCartMessagesDialog: Observable<String> = showCartMessagesDialogRelay.observeOn(mainScheduler)
    override val showReorderHazardDialog: Observable<String> = showReorderHazardDialogRelay.observeOn(mainScheduler)
    override val enableReorderButton: Observable<Boolean> = enableReorderButtonRelay.observeOn(mainScheduler)

    /**
     * Chains are wired in declaration order. The locals declared first are state that several
     * loading and reorder chains share.
     */
    init {
        // The order whose details screen should open. Both row clicks and queued order tracker
        // notifications feed it.
        val orderDetailsRelay = BehaviorRelay.create<OrderSummary>()

        // Whether the customer agreed to the privacy policy. startWith(false) lets the search
        // combineLatest emit before the customer stream produces anything.
        val returningCustomerObservable = authentication.customerLive
            .map { it.agreedToSPrivacyPolicy }
            .autoReplay()
            .startWith(false)

        // Pull-to-refresh state. It is true for 500 ms after each refresh gesture.
        val isRefreshing = BehaviorRelay.createDefault(false)
        // True while an order history request is in flight.
        val isLoadingData = BehaviorRelay.createDefault(false)
        // Restarts the reorder check for the latest selectedOrder. A reorder click, a retry and
        // the clear-cart answer each fire it.
        val handleReorder = PublishRelay.create<Unit>()
        val getRestaurantDetailsRelay = PublishRelay.create<Unit>()
        // The row whose reorder was clicked last. The whole reorder flow and the later dialog
        // answers read it with withLatestFrom.
        val selectedOrder = BehaviorRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
        val reorderCart = BehaviorRelay.create<LegacyCart>()
        // The cart returned by the reorder call. The hazard, pickup and move-to-cart paths read it
        // again after their dialogs are answered.
        val reorderCartResponseReceived = BehaviorRelay.create<Cart>()
        val reorderRestaurantWithMenu = BehaviorRelay.create<RestaurantWithMenu>()
        val moveToCartObs = PublishRelay.create<Unit>()
        val onValidateCartErrorObs = PublishRelay.create<Unit>()

        // Requests a forced refresh from networkLoadManager. The viewBecomeVisible chain checks
        // for it through shouldForceRefreshOrderHistory.
        networkLoadManager.forceRefreshOrderHistory()

        // Row clicks only pass the order on. Navigation happens in the orderDetailsRelay chain, so
        // orders opened from a notification take the same route.
        orderItemRowClickedRelay
            .map { it.order }
            .subscribe(orderDetailsRelay)
            .addTo(disposables)

        // An order waits for the login id, which loginId reads on the IO scheduler; the rate,
        // receipt and details paths all need one.
        orderDetailsRelay.switchMap { order -> preferences.loginId.flatten().take(1).map { order to it } }
            .map { NavigateToOrderDetailsMapper(it) }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // Bottom padding is twice the cart button height while the button is visible, and once the
        // height otherwise. With a 56 px button, that gives 112 px when visible and 56 px when
        // hidden.
        cartButtonVisibilityRelay
            .map { visible ->
                resources.getDimensionPixelSize(R.dimen.cart_button_height) * (if (visible) 2 else 1)
            }
            .subscribe(bottomPaddingRelay)
            .addTo(disposables)

        // Reports the PastOrderClicked engagement for each row click through trigger.
        orderItemRowClickedRelay.trigger(GoogleTagManager.Engagement.PastOrderClicked)

        // withLatestFrom drops a click that arrives before loginId has emitted at least once. The
        // details path works differently: it waits with take(1). The positive, negative and
        // receipt clicks below behave the same way as this one.
        orderRateClickedRelay.withLatestFrom(preferences.loginId.flatten())
            .map { OrderHistoryViewModelImpl4.INSTANCE(it) }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        orderRatePositiveClickedRelay.withLatestFrom(preferences.loginId.flatten())
            .map { OrderHistoryViewModelImpl5.INSTANCE(it) }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        orderRateNegativeClickedRelay.withLatestFrom(preferences.loginId.flatten())
            .map { ToOrderReview(it) }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // Help navigation needs no login id, so the item is mapped straight to a destination.
        helpContactClickedRelay
            .map { ToHelpNavigation(it) }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        orderReceiptClickedRelay.withLatestFrom(preferences.loginId.flatten())
            .map { ToReceiptOrCancelled(it) }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // selectedOrder must be set before handleReorder fires, because handleReorder reads it
        // with withLatestFrom. The progress flag is raised first.
        reorderClickedRelay
            .subscribe {
                reorderProgressVisibilityRelay.accept(true)
                selectedOrder.accept(it)
                handleReorder.accept(Unit)
            }
            .addTo(disposables)

        // Reports the ReorderClicked engagement for each reorder click through trigger.
        reorderClickedRelay.trigger(GoogleTagManager.Engagement.ReorderClicked)

        handleReorder
            .withLatestFrom(selectedOrder)
            .subscribe { (_, item) ->
                if (LegacyOrderManager.getSharedManager().isSwitchingRestaurants(item.order.restaurantId)) {
                    // The view shows the switching dialog with the legacy manager's current
                    // restaurant name. The flow then waits for clearCartOnRestaurantSwitch or
                    // restaurantSwitchingDismissed.
                    showRestaurantSwitchingDialogRelay.accept(LegacyOrderManager.getSharedManager().restaurantName())
                } else {
                    // No switch is needed, so the restaurant details are requested at once.
                    getRestaurantDetailsRelay.accept(Unit)
                }
            }
            .addTo(disposables)

        // switchMapSingle drops the answer of an older request when a newer reorder starts.
        // orderManager's requested time is reset before the legacy manager's requested time and
        // customer address are read for the request.
        getRestaurantDetailsRelay
            .withLatestFrom(selectedOrder)
            .switchMapSingle { (_, item) ->
                orderManager.setRequestedTime(None)
                // A requested time held by the legacy manager becomes Some through the mapper. An
                // empty Optional becomes None.
                val requestedTime = LegacyOrderManager.getSharedManager().requestedTime
                    .map { CreateDeliveryAddressRequestedTimeMapper(it) }
                    .toOption()
                // Throws when no customer address is set
                val coordinates = LegacyOrderManager.getSharedManager().customerAddress
                    .map { address ->
                        CreateDeliveryAddressCoordinatesMapper(address)
                    }
                    .get()

                network.getRestaurantDetails(
                    item.order.restaurantId,
                    item.order.type,
                    coordinates,
                    requestedTime
                )
            }
            .subscribe {
                // On success the restaurant is stored, which starts cart loading. On failure the
                // progress is hidden and the connection error dialog offers a retry.
                when (it) {
                    is Either.Right -> reorderRestaurantWithMenu.accept(it.b)
                    is Either.Left -> {
                        reorderProgressVisibilityRelay.accept(false)
                        showReorderConnectionErrorDialogRelay.accept(Unit)
                    }
                }
            }
            .addTo(disposables)

        // Clears the cart, then runs the switch check again for the same selectedOrder.
        clearCartOnRestaurantSwitchRelay
            .subscribe {
                orderManager.clearCart()
                handleReorder.accept(Unit)
            }
            .addTo(disposables)

        // ReorderCartLoader turns each restaurant with menu into a legacy cart. switchMap keeps
        // only the cart built for the newest restaurant.
        reorderRestaurantWithMenu
            .switchMap { ReorderCartLoader(this)(it) }
            .subscribe(reorderCart)
            .addTo(disposables)

        // Sends the reorder using the legacy cart's restaurant and cart ids, the selected order's
        // id and parameters built from that order.
        reorderCart
            .withLatestFrom(selectedOrder)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .switchMapSingle { (cart, item) ->
                network.reorder(
                    cart.restaurantId,
                    cart.cartId,
                    item.order.id,
                    getReorderParameters(
                        item.order,
                        preferences.singleCustomerId.toString()
                    )
                )
            }
            .subscribe {
                // On success the cart goes on to the empty, hazard and pickup checks. On failure
                // the retry dialog is shown and the cart is cleared.
                when (it) {
                    is Either.Right -> reorderCartResponseReceived.accept(it.b)
                    is Either.Left -> {
                        showReorderConnectionErrorDialogRelay.accept(Unit)
                        orderManager.clearCart()
                    }
                }
            }
            .addTo(disposables)

        // A retry starts again at the switch check, so the details, cart and reorder are all
        // requested anew.
        reorderConnectionRetryPressedRelay
            .subscribe {
                handleReorder.accept(Unit)
            }
            .addTo(disposables)

        // When a reorder dialog is destroyed, the cart is cleared and the row progress is hidden.
        onReorderDialogDestroyedRelay.subscribe {
            orderManager.clearCart()
            reorderProgressVisibilityRelay.accept(false)
        }
            .addTo(disposables)

        onPickupUnavailableCancelPressedRelay.subscribe {
            orderManager.clearCart()
            reorderProgressVisibilityRelay.accept(false)
        }
            .addTo(disposables)

        // A Right result from setOrderType merges the latest reorder cart and restaurant into the
        // current cart, then moves on to the cart. A Left result hides the progress and asks
        // onValidateCartErrorObs for a hazard message that explains the failure.
        onPickupUnavailableSwitchToDeliveryPressedRelay
            .switchMapSingle {
                // switch the cart to delivery before validating it again
                orderManager.setOrderType(OrderType.DELIVERY)
            }
            .withLatestFrom(
                reorderCartResponseReceived,
                reorderRestaurantWithMenu
            )
            .subscribe { (result, cart, restaurantWithMenu) ->
                when (result) {
                    is Either.Right -> {
                        orderManager.updateCartWithRestaurant(cart, restaurantWithMenu)
                        moveToCartObs.accept(Unit)
                    }
                    is Either.Left -> {
                        reorderProgressVisibilityRelay.accept(false)
                        onValidateCartErrorObs.accept(Unit)
                    }
                }
            }
            .addTo(disposables)

        // The hazard is computed from the selected order's own type and from whether the legacy
        // manager holds a requested time. A None result shows nothing further.
        onValidateCartErrorObs
            .withLatestFrom(reorderRestaurantWithMenu, selectedOrder)
            .subscribe { (_, restaurantWithMenu, item) ->
                val reorderHazard = restaurantWithMenu.getCalculatedHazardMessage(
                    resources.getString(R.string.rwm_outside_delivery_zone),
                    resources.getString(R.string.rwm_offline),
                    resources.getString(R.string.rwm_closed_advanced_delivery),
                    resources.getString(R.string.rwm_closed_advanced_pickup),
                    resources.getString(R.string.rwm_closed_asap_delivery),
                    resources.getString(R.string.rwm_closed_asap_pickup),
                    resources.getString(R.string.rwm_closed_unavailable_pickup),
                    item.order.type, LegacyOrderManager.getSharedManager().requestedTime.isPresent
                )
                when (reorderHazard) {
                    is None -> Unit
                    is Some -> {
                        reorderProgressVisibilityRelay.accept(false)
                        showReorderHazardDialogRelay.accept(reorderHazard.t)
                    }
                }
            }
            .addTo(disposables)

        // Reads the cart exactly as the reorder call returned it, not the version merged by
        // updateCartWithRestaurant.
        moveToCartObs
            .withLatestFrom(reorderCartResponseReceived)
            .subscribe { (_, cart) ->
                navigateToCart(cart)
            }
            .addTo(disposables)

        // Leaves the reorder: the cart is cleared and the Home navigation is emitted without a
        // transition or order history scroll.
        onPickupUnavailableViewAllRestaurantsPressedRelay.subscribe {
            orderManager.clearCart()
            OrderHistoryNavigation.Home(shouldPlayTransition = false, shouldScrollOrderHistory = false).apply {
                navigateToRelay.accept(this)
            }
        }
            .addTo(disposables)

        // Cancel only hides the progress. The cart is left as it is.
        onReorderItemsUnavailableCancelPressedRelay.map {
            false
        }.subscribe(reorderProgressVisibilityRelay)
            .addTo(disposables)

        // Requests restaurant details again for the selected order, using the legacy manager's
        // address and requested time. The result opens that restaurant's details screen, or the
        // connection error dialog on failure. showReorderCartMessagesObs also fires this relay
        // once all cart messages have been seen.
        onReorderItemsUnavailableViewMenuPressedRelay.withLatestFrom(
            selectedOrder,
            { _, item -> item })
            .switchMapSingle {
                network.getRestaurantDetails(
                    it.order.restaurantId,
                    it.order.type,
                    LegacyOrderManager.getSharedManager().customerAddress.map { address ->
                        CreateDeliveryAddressCoordinatesMapper(address)
                    }.get(),
                    LegacyOrderManager.getSharedManager().requestedTime.map { time -> CreateDeliveryAddressRequestedTimeMapper(time) }.toOption()
                )
            }
            .subscribe { eitherResult ->
                when (eitherResult) {
                    is Either.Left -> showReorderConnectionErrorDialogRelay.accept(Unit)
                    is Either.Right -> navigateToRelay.accept(
                        OrderHistoryNavigation.RestaurantDetails(
                            eitherResult.b.toRestaurantSummary()
                        )
                    )
                }
            }
            .addTo(disposables)

        // The cart is cleared as a side effect inside map, before Home is emitted.
        onReorderItemsUnavailableViewRestosPressedRelay.map {
            orderManager.clearCart()
            OrderHistoryNavigation.Home(shouldPlayTransition = false, shouldScrollOrderHistory = false)
        }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        restaurantSwitchingDismissedRelay.map {
            false
        }.subscribe(reorderProgressVisibilityRelay)
            .addTo(disposables)

        // Runs once per reorder answer. The combiner acts only through side effects, and
        // subscribe() discards its result. It needs reorderRestaurantWithMenu and selectedOrder to
        // have emitted already, which the earlier steps of the flow do.
        reorderCartResponseReceived.withLatestFrom(
            reorderRestaurantWithMenu,
            selectedOrder,
            { cart, resto, _ ->
                // if cart empty, show empty dialog else reorder
                if (cart.lineItems.isEmpty()) navigateToRelay.accept(OrderHistoryNavigation.ItemsUnavailableDialog)
                else {
                    // Only a non-empty cart becomes the current cart.
                    orderManager.updateCurrentCart(cart)

                    // Unlike the validate-error path, this check uses the returned cart's type.
                    val reorderHazard = resto.getCalculatedHazardMessage(
                        resources.getString(R.string.rwm_outside_delivery_zone),
                        resources.getString(R.string.rwm_offline),
                        resources.getString(R.string.rwm_closed_advanced_delivery),
                        resources.getString(R.string.rwm_closed_advanced_pickup),
                        resources.getString(R.string.rwm_closed_asap_delivery),
                        resources.getString(R.string.rwm_closed_asap_pickup),
                        resources.getString(R.string.rwm_closed_unavailable_pickup),
                        cart.type, LegacyOrderManager.getSharedManager().requestedTime.isPresent
                    )

                    when (reorderHazard) {
                        is None -> {
                            checkIfOrderTypeNotAvailable(
                                cart,
                                resto
                            )
                        }
                        is Some -> {
                            // A hazard on an available restaurant can be acknowledged, otherwise the restaurant is unavailable
                            if (isRestaurantAvailable(resto)) {
                                showReorderHazardDialogRelay.accept(reorderHazard.t)
                            } else {
                                showRestaurantNotAvailableDialogRelay.accept(reorderHazard.t)
                            }
                        }
                    }
                }
            }
        ).subscribe()
            .addTo(disposables)

        // Looks up the cart's restaurant among all restaurants and hides the progress. It then
        // runs the analytics lambda to completion with runBlocking before emitting, so that work
        // finishes before the restaurant list navigation. switchMap restarts the lookup when
        // another cart arrives.
        emptyCartMessagesObs
            .switchMap {
                restaurantService.getRestaurants()
            }
            .withLatestFrom(
                emptyCartMessagesObs,
                orderManager.orderType
            )
            .map { (result, cart, type) ->
                val restaurant = result.first { it.id == cart.restaurantId }
                reorderProgressVisibilityRelay.accept(false)
                runBlocking {
                    OrderHistoryViewModelImpl33Lambda(this@OrderHistoryViewModelImpl, restaurant, reorderRestaurantWithMenu, type, skipAnalytics)(this)
                }
                // shouldRestartOnAddMore is always true on this path.
                OrderHistoryNavigation.RestaurantList(restaurantSummary = restaurant, shouldRestartOnAddMore = true)
            }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // Shows one message per acknowledgement. With messages [A, B], A is shown and [B] is
        // stored. The next acknowledgement shows B and stores []. The one after that finds the
        // list empty and leaves.
        showReorderCartMessagesObs.withLatestFrom(reorderCartMessagesRelay)
            .subscribe { (_, messages) ->
                if (messages.isEmpty()) {
                    // No messages left: go home when there is no cart, otherwise open the restaurant menu
                    if (orderManager.currentCart is None) {
                        navigateToRelay.accept(OrderHistoryNavigation.Home(shouldPlayTransition = false, shouldScrollOrderHistory = false))
                    } else {
                        // Reuses the view-menu path, which fetches the restaurant again and opens
                        // its details.
                        onReorderItemsUnavailableViewMenuPressedRelay.accept(Unit)
                    }
                    return@subscribe
                }
                val list = messages.toMutableList()
                // Removes the head of a copy of the list. The stored list itself is replaced by
                // the remainder on the next line.
                val msgToShow = list.removeFirst()
                reorderCartMessagesRelay.accept(list.toList())
                // A message whose text is null is still removed, but no dialog is shown for it.
                msgToShow.text?.let {
                    showCartMessagesDialogRelay.accept(it)
                }
            }
            .addTo(disposables)

        // Each acknowledgement pops the next queued message, or finishes once the queue is empty.
        onReorderCartMessageAcknowledgedRelay.subscribe(showReorderCartMessagesObs)
            .addTo(disposables)

        // The restaurant is not open, so the reorder ends: progress hidden, cart cleared, and Home
        // emitted.
        reorderRestaurantUnavailableAcknowledgedRelay.subscribe {
            reorderProgressVisibilityRelay.accept(false)
            orderManager.clearCart()
            OrderHistoryNavigation.Home(shouldPlayTransition = false, shouldScrollOrderHistory = false).apply {
                navigateToRelay.accept(this)
            }
        }
            .addTo(disposables)

        // Once a hazard is acknowledged, the progress is hidden and the flow resumes at the pickup
        // check with the latest cart and restaurant.
        reorderHazardMessageAcknowledgedRelay.withLatestFrom(
            reorderCartResponseReceived,
            reorderRestaurantWithMenu
        )
            .subscribe { (_, cart, resto) ->
                reorderProgressVisibilityRelay.accept(false)
                checkIfOrderTypeNotAvailable(cart, resto)
            }
            .addTo(disposables)

        // fetchingRestaurantDetails is true from the click until the lookup answers, on either
        // outcome. switchMapSingle drops the answer of an earlier click.
        orderRestaurantRowClickedRelay
            .doOnNext { fetchingRestaurantDetailsRelay.accept(true) }
            .switchMapSingle {
                // The lookup runs on ioScheduler with orderManager's selected requested time.
                restaurantService.getRestaurant(it.order.restaurantId, it.order.type, orderManager.selectedRequestedTime)
                    .subscribeOn(ioScheduler)
            }
            .doOnNext { fetchingRestaurantDetailsRelay.accept(false) }
            .subscribe {
                when (it) {
                    is None -> {
                        showConnectionErrorDialogRelay.accept(Unit)
                    }

                    is Some -> {
                        navigateToRelay.accept(
                            // A cached lookup answers a summary, a network one the full menu.
                            OrderHistoryNavigation.RestaurantDetails((it.t as? RestaurantWithMenu)?.toRestaurantSummary() ?: it.t as RestaurantSummary)
                        )
                    }
                }
            }
            .addTo(disposables)

        // A separate subscription, so the partner select event is sent for every restaurant row
        // click whether or not the lookup succeeds.
        orderRestaurantRowClickedRelay.subscribe {
            analytics.trackSnowplowEvent(
                PartnerSelectEvent(
                    it.order.restaurantId,
                    ComponentName.ORDER_HISTORY,
                    ContextDiscoveryComponentV1_0_0.Type.LIST,
                    ContextFinderV1_0_0.Name.DELIVERY_TYPE,
                    it.order.type
                )
            )
        }
            .addTo(disposables)

        // The cookie consent check runs on each click. CookieConsent replaces Profile while
        // consent is pending.
        yourAccountButtonClickedRelay
            .map {
                (HeaderNavigation.Profile).let {
                    if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
                        HeaderNavigation.CookieConsent
                    } else {
                        it
                    }
                }
            }
            .subscribe(headerNavigateToRelay)
            .addTo(disposables)

        // Only the start of a drag (true) hides the keyboard.
        listBeingDraggedRelay.filter { it }.subscribe {
            hideKeyboardRelay.accept(Unit)
        }
            .addTo(disposables)

        // Height shrinks by the scroll offset but never below the collapsed height. With expanded
        // 200 and collapsed 80, a scroll of 50 gives 150, and a scroll of 150 gives 80.
        listScrollPositionRelay.map {
            val headerExpanded = resources.getDimensionPixelSize(R.dimen.header_expanded)
            val headerCollapsed = resources.getDimensionPixelSize(R.dimen.header_collapsed)
            max(headerExpanded - it, headerCollapsed)
        }
            .subscribe(heightRelay)
            .addTo(disposables)

        // Set to true by a load-more click. It turns later loads into load-more requests and is
        // passed to the search filter as its loading flag.
        val isSearchLoading = BehaviorRelay.createDefault(false)

        // Flags refreshing at once and clears the flag 500 ms later on mainScheduler. This happens
        // whether or not the refresh actually triggers a load.
        viewRefreshedRelay
            .doOnNext {
                isRefreshing.accept(true)
            }
            .delay(500, TimeUnit.MILLISECONDS, mainScheduler)
            .doOnNext {
                isRefreshing.accept(false)
            }
            .subscribe()
            .addTo(disposables)

        // Only the first refresh in each 30 s window triggers a load. Refreshes at 0 s, 10 s and
        // 35 s load at 0 s and 35 s only.
        val delayDataCall = viewRefreshedRelay
            .throttleFirst(30, TimeUnit.SECONDS, mainScheduler)

        // Carries the loads requested when the view becomes visible.
        val requestDataFromCall = PublishRelay.create<Unit>()

        // The view loads on becoming visible when networkLoadManager asks for a forced refresh or
        // a notification's order is queued, which the load then opens. The skeleton is shown
        // before the request starts.
        viewBecomeVisibleRelay
            .switchMapSingle {
                // The forced-refresh answer is OR-ed with whether a notification action is queued.
                networkLoadManager.shouldForceRefreshOrderHistory()
            }
            .withLatestFrom(queuedActions.notificationActions) { forced, queued -> forced || queued.isDefined() }
            .filter { it }
            .map { Unit }
            .doOnNext { skeletonVisibilityRelay.accept(true) }
            .subscribe(requestDataFromCall)
            .addTo(disposables)

        // skip(2) drops the default false and the true of the first request, so the first value
        // that passes is the false at the end of that load. Each later false also hides the
        // skeleton.
        isLoadingData.skip(2)
            .filter { !it }
            .subscribe(skeletonVisibilityRelay)
            .addTo(disposables)

        // combineLatest waits for both sources, so the indicator cannot turn on before the first
        // load ends. While the skeleton shows, the indicator stays hidden. For example, refreshing
        // true, loading false and no skeleton give true.
        Observables.combineLatest(isRefreshing, isLoadingData.skip(2))
            .map { (refreshing, loading) ->
                (refreshing || loading) && skeletonVisibilityRelay.value == false
            }
            .subscribe(loadingIndicatorVisibleRelay)
            .addTo(disposables)

        // There are four triggers: throttled refreshes, visibility loads, retry presses and
        // load-more. isSearchLoading decides the loadMore argument of each request.
        // switchMapSingle drops the answer of an earlier request when a new trigger arrives.
        Observable.merge(
            delayDataCall,
            requestDataFromCall,
            retryButtonPressedRelay,
            isSearchLoading.filter { it }.map { Unit }
        )
            .doOnNext {
                // Set before the request starts, so the skeleton and indicator chains see the load
                // begin.
                isLoadingData.accept(true)
            }
            .withLatestFrom(isSearchLoading)
            .switchMapSingle { (_, loadMore) ->
                orderManager.getOrderHistory(loadMore)
            }
            .doOnNext {
                // Cleared when the answer arrives, for errors as well as successes.
                isLoadingData.accept(false)
            }
            .subscribe(dataChangedRelay)
            .addTo(disposables)

        // Every error, NotLoggedIn included, shows the connection error dialog.
        dataChangedRelay
            .filter { it is Either.Left }
            .map { Unit }
            .subscribe(showConnectionErrorDialogRelay)
            .addTo(disposables)

        // The display list before search filtering. Both the sorted load result and the reorder
        // progress rebuilds write here.
        val orderHistoryDisplay = BehaviorRelay.create<List<DisplayOrderHistoryItem>>()

        // Marks loading first, then sets isSearchLoading, which starts the load through the merge
        // above.
        loadMoreOrdersClickedRelay
            .map { true }
            .doOnNext { isLoadingData.accept(true) }
            .subscribe(isSearchLoading)
            .addTo(disposables)

        // Opens the order that a queued order tracker notification points to
        dataChangedRelay.flattenRight()
            .filter { it.isNotEmpty() }
            .withLatestFrom(queuedActions.notificationActions)
            .map { (orderHistory, notificationData) ->
                when (notificationData) {
                    is None -> notificationData
                    is Some -> when (val action = notificationData.t) {
                        is DelayedAction.NotificationAction.OrderTracker -> {
                            // The queued action is cleared as soon as a non-empty history arrives,
                            // even when no order on this page has the matching number.
                            queuedActions.clearNotificationActions()
                            // The first order whose number matches becomes the one to open. With
                            // no match the result is None.
                            Option.fromNullable(orderHistory.firstOrNull { it.number == action.orderNumber })
                        }
                    }
                }
            }
            .flatten()
            .subscribe(orderDetailsRelay)
            .addTo(disposables)

        // An error shows only a zero-height header row. Success gives the sorted rows behind the
        // search header.
        dataChangedRelay.map { dataResult ->
            when (dataResult) {
                is Either.Left -> {
                    listOf(DisplayOrderHistoryItem.DisplayOrderEmptyHeader(0))
                }

                is Either.Right -> {
                    sortOrders(dataResult.b)
                }
            }
        }
            .subscribe(orderHistoryDisplay)
            .addTo(disposables)

        // Rebuilds the list each time reorder progress changes, using the latest load result and
        // selected order. It emits nothing until a load has arrived and a reorder row has been
        // selected.
        reorderProgressVisibilityRelay.withLatestFrom(dataChangedRelay, selectedOrder)
            .subscribeOn(ioScheduler)
            .map { (t1, t2, t3) ->
                when (t2) {
                    is Either.Right -> {
                        // Rows keep the order the load delivered them in, and the search header is
                        // placed in front.
                        reorderProgress(
                            t2.b,
                            t1, t3
                        )
                    }

                    is Either.Left -> listOf(DisplayOrderHistoryItem.DisplayOrderEmptyHeader(0))
                }
            }
            .subscribe(orderHistoryDisplay)
            .addTo(disposables)

        // True only for a NotLoggedIn error. Other errors and every success give false.
        val isNotLoggedInObs = dataChangedRelay
            .map { it is Either.Left && it.a is OrderHistoryError.NotLoggedIn }

        // Recomputes the shown list whenever the query, display list, load-more state, privacy
        // agreement or login state changes. The query starts empty so the list shows before any
        // typing. The last argument is true only for a customer who agreed to the privacy policy
        // and whose last load was not a NotLoggedIn error.
        Observable.combineLatest(
            searchQueryChangedRelay.startWith(""),
            orderHistoryDisplay,
            isSearchLoading,
            returningCustomerObservable,
            isNotLoggedInObs
        ) { search, items, isLoading, isReturningCustomer, isNotLoggedIn ->
            orderSearchService.filteredSearches(
                items,
                search,
                isLoading,
                isReturningCustomer && !isNotLoggedIn
            )
        }
            .subscribe(ordersListItemsRelay)
            .addTo(disposables)

        // searchQueryChangedRelay has no startWith here, so the text keeps the relay's default
        // until the first query arrives.
        Observables.combineLatest(
            isNotLoggedInObs,
            searchQueryChangedRelay
        ).map { (isNotLoggedIn, searchText) ->
            when {
                // Not-logged-in wins over any query. An empty query gets the plain empty text, and
                // any other query is formatted into the no-results text.
                isNotLoggedIn -> resources.getString(R.string.ieoh_order_history_not_loggedin)
                searchText.isEmpty() -> resources.getString(R.string.ieoh_order_history_empty)
                else -> resources.getString(R.string.oh_search_no_orders_found)
                    .format(searchText)
            }
        }.subscribe(noOrdersTextRelay)
            .addTo(disposables)

        // Wires the replay session after the main streams.
        setupReplaySession()

        // Refreshes the cookie consent status in viewModelScope without blocking init. The
        // yourAccount check reads whatever status is current at click time.
        viewModelScope.launch {
            cookieConsentPendingUseCase.refreshCookieConsentShowStatus()
        }
    }

    /**
     * Reports a partner menu view. Null offers count as no free items and no flat discount,
     * because orEmpty yields an empty list.
     */
    internal fun sendMenuViewPromotionEvent(
        restaurantFundedOffers: RestaurantFundedOffers?,
        restaurant: RestaurantWithMenu,
        skipAnalytics: SkipAnalytics,
    ) {
        val promotionId = restaurant.promotionId.toOption()
        val restaurantId = restaurant.id
        val deliveryPackage = restaurant.deliveryPackage
        val hasRestaurantMenuAd = restaurantFundedOffers?.freeItems.orEmpty().isNotEmpty()
        val hasFreeDelivery = isFreeDelivery(restaurant)
        val hasDiscount = restaurantFundedOffers?.flatDiscountOffers.orEmpty().isNotEmpty()

        skipAnalytics.trackPartnerMenuView(
            restaurantId = restaurantId,
            deliveryPackage = deliveryPackage,
            promotionId = promotionId,
            isFreeItem = hasRestaurantMenuAd,
            isFreeDelivery = hasFreeDelivery,
            hasFlatDiscountOffer = hasDiscount,
        )
    }

    /**
     * Only a pickup cart at a restaurant that does not accept pickup gets the pickup dialog.
     * Delivery carts and pickup at restaurants that accept it go straight to navigateToCart.
     */
    private fun checkIfOrderTypeNotAvailable(reorderCart: Cart, restaurant: RestaurantWithMenu) {
        if ((reorderCart.type == OrderType.PICKUP && !restaurant.acceptsPickup)) {
            navigateToRelay.accept(OrderHistoryNavigation.PickupUnavailableDialog)
        } else {
            navigateToCart(reorderCart)
        }
    }

    private fun getReorderParameters(
        order: OrderSummary,
        customerId: String,
    ): ReorderParameters {
        // The customer id string is wrapped into an Option for the parameters. Accuracy is always
        // UNSURE here.
        val ewsPid = customerId.toOption()
        return ReorderParameters(Accuracy.UNSURE, ewsPid, order.coordinates, order.type)
    }

    // Shows the cart messages when the reordered cart has any, otherwise goes on with the cart.
    private fun navigateToCart(reorderCart: Cart) {
        // Only the messages branch hides the progress here. The other branch leaves the progress
        // to the emptyCartMessagesObs chain, which hides it before navigating.
        Optional.ofNullable(reorderCart)
            .map { it.messages }
            .filter { it.isNotEmpty() }
            .ifPresentOrElse(
                {
                    reorderProgressVisibilityRelay.accept(false)
                    reorderCartMessagesRelay.accept(it)
                    showReorderCartMessagesObs.accept(Unit)
                },
                { emptyCartMessagesObs.accept(reorderCart) }
            )
    }

    /**
     * A free-delivery offer counts only at a fee of exactly 0. Some with fee 0 gives true, Some
     * with fee 250 gives false, and None gives false.
     */
    private fun isFreeDelivery(restaurantWithMenu: RestaurantWithMenu): Boolean {
        return when (val deliveryFee = restaurantWithMenu.freeDelivery) {
            is Some -> deliveryFee.t.fee == 0L
            else -> false
        }
    }

    /**
     * Each order is rebuilt with the progress and enabled flags for the row being reordered. The
     * search header is put at index 0, as in sortOrders.
     */
    private fun reorderProgress(
        oldOrders: List<OrderSummary>,
        progressVisible: Boolean,
        reorderdItem: DisplayOrderHistoryItem.DisplayOrderItem
    ): List<DisplayOrderHistoryItem> {
        return oldOrders.map { order ->
            updateProgressItem(order, progressVisible, reorderdItem)
        }.toMutableList<DisplayOrderHistoryItem>().also { list ->
            list.add(0, DisplayOrderHistoryItem.DisplayOrderEmptyHeader(searchHeaderHeight))
        }
    }

    // An order is rateable when it has no review yet or its review matches the given type.
    private fun isOrderRateable(
        item: DisplayOrderHistoryItem.DisplayOrderItem,
        reviewType: String,
    ): Boolean = when (item.order.status) {
        // An accepted order needs a completed tracker first. Then it is rateable when it has no
        // review, or when its review equals reviewType.
        OrderStatus.ACCEPTED ->
            item.order.isTrackerCompleted &&
                    (!item.restaurantReview.isDefined() || item.restaurantReview.exists { it == reviewType })

        // A completed order needs no tracker check. Every other status is never rateable.
        OrderStatus.COMPLETED ->
            !item.restaurantReview.isDefined() || item.restaurantReview.exists { it == reviewType }

        else -> false

    }

    /**
     * Uses the legacy manager's current order type and requested time, not the cart's type, to
     * decide whether the restaurant counts as open.
     */
    private fun isRestaurantAvailable(restaurant: RestaurantWithMenu): Boolean {
        with(LegacyOrderManager.getSharedManager()) {
            return restaurant.toJava().openStatusForParams(orderType, requestedTime)
        }
    }


    /**
     * An import click resets the speed index to 0 and the JSON to an empty value before opening
     * the dialog. These subscriptions are made first, so the resets reach the relays before the
     * dialog trigger.
     */
    private fun setupReplaySession() {
        this.disposables += this.importButtonClickedRelay
            .map { 0 }
            .subscribe(this.selectedSpeedChangedRelay)

        this.disposables += this.importButtonClickedRelay
            .map { "" }
            .subscribe(this.selectedJsonChangedRelay)

        this.disposables += this.importButtonClickedRelay
            .subscribe(this.showImportRecordingDialogRelay)

        // The index picks a speed from the options. Index 0 gives 1, index 4 gives 5, and index 5
        // gives None.
        val setupReplaySessionSpeedObs: Observable<Option<Int>> = this.selectedSpeedChangedRelay
            .withLatestFrom(this.speedOptionsRelay)
            .map { (index, options) -> options.getOrNull(index).toOption() }

        // A blank JSON string gives None, so no replay can start from it.
        val setupReplaySessionJsonObs: Observable<Option<String>> = this.selectedJsonChangedRelay
            .map { json -> json.takeIf { it.isNotBlank() }.toOption() }

        // withLatestFrom needs both the JSON and speed streams to have emitted, which the import
        // click makes sure of. Navigation is emitted only when both are Some.
        this.disposables += this.replayTrackingClickedRelay
            .withLatestFrom(setupReplaySessionJsonObs, setupReplaySessionSpeedObs)
            .map { (_, json, speed) ->
                json.flatMap { recording ->
                    speed.map { playbackSpeed -> OrderHistoryNavigation.OrderTrackerReplay("", recording, playbackSpeed) }
                }
            }
            .flatten()
            .subscribe(this.navigateToRelay)
    }

    /**
     * Newest first by createdAt. Orders created on the 3rd, 1st and 2nd come out as 3rd, 2nd, 1st.
     * The search header then goes at index 0.
     */
    private fun sortOrders(orders: List<OrderSummary>) : List<DisplayOrderHistoryItem> {

        val sorted = orders.sortedWith(Comparator { first, second -> second.createdAt.compareTo(first.createdAt) })

        val itemsList = ArrayList<DisplayOrderHistoryItem>(sorted.size)

        for (order in sorted) {
            itemsList.add(toItem(order))
        }

        val updatedList = itemsList.toMutableList()
        updatedList.add(0, DisplayOrderHistoryItem.DisplayOrderEmptyHeader(searchHeaderHeight))
        return updatedList
    }

    /**
     * The row being reordered shows progress. While loading, every other row has its reorder
     * button disabled. For example, with item order 42 loading, order 42 shows progress and keeps
     * its availability, while order 7 gets enabled false.
     */
    private fun updateProgressItem(
        order : OrderSummary,
        isLoading : Boolean,
        item : DisplayOrderItem,
    ) : DisplayOrderItem {
        val shouldHideReorderButtonForCannabis = hideReorderButtonRemoteConfigProvider.shouldHideReorderButtonForCannabis()
        val isCancelledOrRejected = order.status == OrderStatus.CANCELLED || order.status == OrderStatus.REJECTED
        // Remote config can hide reordering for orders whose allowReordering is false.
        // allowReordering false with the flag on gives false.
        val canReorder = order.allowReordering || !shouldHideReorderButtonForCannabis
        // Orders that are ACCEPTED, AWAITING_PAYMENT or PENDING can never be reordered, whatever
        // canReorder says.
        val isReorderAvailable = order.status != OrderStatus.ACCEPTED &&
                order.status != OrderStatus.AWAITING_PAYMENT &&
                order.status != OrderStatus.PENDING &&
                canReorder
        val isReorderProgressVisible = item.order.id == order.id && isLoading
        // While an order is being reordered, the reorder buttons of all other orders are disabled
        val isReorderEnabled = if (isLoading && item.order.id != order.id) false else isReorderAvailable

        return DisplayOrderItem(
            order,
            order.restaurantName,
            order.restaurantLogoUrl ?: "",
            formatter.formatNumber(order.number),
            currencyFormatter.formatCentsToDollars(order.total),
            dateFormatter.formatShortDate(order.createdAt),
            !order.isTrackerCompleted,
            order.restaurantReview.toOption(),
            isCancelledOrRejected,
            isReorderAvailable,
            isReorderProgressVisible,
            isReorderEnabled,
        )
    }

    /**
     * Builds a row with the same availability rules as updateProgressItem, but with no progress
     * state. Used for plain loads through sortOrders.
     */
    fun toItem(order: OrderSummary): DisplayOrderItem {
        val shouldHideReorderButtonForCannabis = hideReorderButtonRemoteConfigProvider.shouldHideReorderButtonForCannabis()
        val isCancelledOrRejected = order.status == OrderStatus.CANCELLED || order.status == OrderStatus.REJECTED
        // Remote config can hide reordering for orders that don't allow it
        val canReorder = order.allowReordering || !shouldHideReorderButtonForCannabis
        val isReorderEnabled = order.status != OrderStatus.ACCEPTED &&
                order.status != OrderStatus.AWAITING_PAYMENT &&
                order.status != OrderStatus.PENDING &&
                canReorder

        return DisplayOrderItem(
            order,
            order.restaurantName,
            order.restaurantLogoUrl ?: "",
            formatter.formatNumber(order.number),
            currencyFormatter.formatCentsToDollars(order.total),
            dateFormatter.formatShortDate(order.createdAt),
            !order.isTrackerCompleted,
            order.restaurantReview.toOption(),
            isCancelledOrRejected,
            isReorderEnabled,
            isReorderEnabled = isReorderEnabled,
        )
    }

    /**
     * A completed order with a POSITIVE review shows the positive control but not the negative
     * one.
     */
    override fun ratingPositiveVisible(entry: DisplayOrderItem): Boolean {
        return isOrderRateable(entry, "POSITIVE")
    }

    /**
     * The negative control shows only when the order is rateable for a NEGATIVE review.
     */
    override fun ratingNegativeVisible(entry: DisplayOrderItem): Boolean {
        return isOrderRateable(entry, "NEGATIVE")
    }
}
