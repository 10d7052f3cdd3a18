package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.order.IHideReorderButtonRemoteConfigProvider
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.data.OrderSearchService
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import common.services.Environment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import kotlin.Unit

/**
 * A reactive view model for the order history screen. Input events arrive through the Consumers
 * below, and state and one-shot events leave through the Observables.
 */
class OrderHistoryViewModelImpl(
        private val resources: Resources,
        private val formatter: Formatter,
        private val dateFormatter: IDateFormatter,
        private val currencyFormatter: ICurrencyFormatter,
        private val preferences: IAuthenticationPreferences,
        private val orderManager: OrderManager,
        private val queuedActions: QueuedActions,
        private val network: LegacyNetwork,
        private val remoteConfigService: RemoteConfigService,
        private val orderSearchService: OrderSearchService,
        private val environment: Environment,
        private val mainScheduler: Scheduler,
        private val ioScheduler: Scheduler,
        private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
        private val hideReorderButtonRemoteConfigProvider: IHideReorderButtonRemoteConfigProvider,
        internal val restaurantOffersRepository: IRestaurantOffersRepository
) : OrderHistoryViewModel() {

    companion object {
        private const val ORDER_FETCH_THROTTLE_SECONDS = 30L
        private const val FAKE_LOADING_DELAY = 500L

        /**
         * These are the bounds of the playback speed range, from slowest to fastest.
         */
        private const val MIN_SPEED = 1
        private const val MAX_SPEED = 5
    }

    /**
     * Inputs from the view are PublishRelays. A relay never completes or errors, so a failure in
     * one downstream chain cannot end the input stream. An event accepted while nothing is
     * subscribed is dropped, not buffered.
     */
    private val dataChangedRelay = PublishRelay.create<Unit>()
    private val viewRefreshedRelay = PublishRelay.create<Unit>()
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    private val orderItemRowClickedRelay = PublishRelay.create<OrderSummary>()
    private val orderRateClickedRelay = PublishRelay.create<OrderSummary>()
    private val orderRatePositiveClickedRelay = PublishRelay.create<OrderSummary>()
    private val orderRateNegativeClickedRelay = PublishRelay.create<OrderSummary>()
    private val helpContactClickedRelay = PublishRelay.create<OrderSummary>()
    private val orderReceiptClickedRelay = PublishRelay.create<OrderSummary>()
    private val reorderClickedRelay = PublishRelay.create<Unit>()
    private val orderRestaurantRowClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.Restaurant>()
    private val viewBecomeVisibleRelay = PublishRelay.create<Unit>()
    private val yourAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val loadMoreOrdersClickedRelay = PublishRelay.create<Unit>()
    private val searchQueryChangedRelay = PublishRelay.create<String>()
    private val importButtonClickedRelay = PublishRelay.create<Unit>()
    private val selectedJsonChangedRelay = PublishRelay.create<String>()
    private val selectedSpeedChangedRelay = PublishRelay.create<String>()
    private val replayTrackingClickedRelay = PublishRelay.create<Unit>()
    private val clearCartOnRestaurantSwitchRelay = PublishRelay.create<Unit>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val listBeingDraggedRelay = PublishRelay.create<Unit>()

    /**
     * The loading indicator starts as true. A subscriber sees the spinner immediately, before any
     * order data has been loaded.
     */
    private val loadingIndicatorVisibleRelay = BehaviorRelay.createDefault(true)
    /**
     * The list starts empty rather than absent. A new subscriber can render right away, and always
     * receives the latest list.
     */
    private val ordersListItemsRelay = BehaviorRelay.createDefault<List<DisplayOrderHistoryItem>>(emptyList())
    /**
     * This relay and those below without createDefault emit nothing to a subscriber until a first
     * value is pushed. After that, each new subscriber gets the latest value.
     */
    private val noOrdersTextRelay = BehaviorRelay.create<String>()
    private val bottomPaddingRelay = BehaviorRelay.createDefault(0)
    private val cartButtonVisibilityRelay = BehaviorRelay.createDefault(false)
    private val fetchingRestaurantDetailsRelay = BehaviorRelay.create<Boolean>()
    private val heightRelay = BehaviorRelay.create<Int>()
    private val listScrollPositionRelay = BehaviorRelay.create<Float>()
    private val speedOptionsRelay = BehaviorRelay.create<List<String>>()
    private val skeletonVisibilityRelay = BehaviorRelay.create<Boolean>()
    /**
     * This relay starts as false, so reorder progress is hidden until something pushes true. It is
     * internal rather than private and can be set from elsewhere in the module.
     */
    internal val reorderProgressVisibilityRelay = BehaviorRelay.createDefault(false)

    /**
     * This relay keeps the last list of cart messages. Code that subscribes later still sees the
     * most recent list.
     */
    private val reorderCartMessagesRelay = BehaviorRelay.create<List<String>>()

    /**
     * Navigation goes through a PublishRelay so that a subscriber only gets events pushed after it
     * subscribes. Re-subscribing, for example when the view is recreated, does not repeat a
     * navigation that already happened.
     */
    private val navigateToRelay = PublishRelay.create<OrderHistoryNavigation>()
    private val headerNavigateToRelay = PublishRelay.create<HeaderNavigation>()

    /**
     * Dialog triggers are one-shot PublishRelays for the same reason as navigation: a dialog shown
     * once is not shown again when the view subscribes again. This one is internal rather than
     * private, so other code in the same module can push to it directly.
     */
    internal val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showImportRecordingDialogRelay = PublishRelay.create<Unit>()
    private val showRestaurantSwitchingDialogRelay = PublishRelay.create<String>()
    private val showRestaurantNotAvailableDialogRelay = PublishRelay.create<String>()
    private val showReorderConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showCartMessagesDialogRelay = PublishRelay.create<String>()
    private val showReorderHazardDialogRelay = PublishRelay.create<String>()
    private val enableReorderButtonRelay = PublishRelay.create<Boolean>()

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

    private val emptyCartMessagesObs = PublishRelay.create<Unit>()
    private val showReorderCartMessagesObs = PublishRelay.create<Unit>()

    /**
     * Each Consumer only forwards to its relay. The view is handed a write-only side and cannot
     * subscribe to the inputs.
     */
    private val searchQueryChanged = Consumer<String> { query ->
        searchQueryChangedRelay.accept(query)
    }
    private val viewRefreshed = Consumer<Unit> { viewRefreshedRelay.accept(it) }
    private val retryButtonPressed = Consumer<Unit> { retryButtonPressedRelay.accept(it) }
    private val orderItemRowClicked = Consumer<OrderSummary> { orderItemRowClickedRelay.accept(it) }
    private val orderRateClicked = Consumer<OrderSummary> { orderRateClickedRelay.accept(it) }
    private val orderRatePositiveClicked = Consumer<OrderSummary> { orderRatePositiveClickedRelay.accept(it) }
    private val orderRateNegativeClicked = Consumer<OrderSummary> { orderRateNegativeClickedRelay.accept(it) }
    private val helpContactClicked = Consumer<OrderSummary> { helpContactClickedRelay.accept(it) }
    private val orderReceiptClicked = Consumer<OrderSummary> { orderReceiptClickedRelay.accept(it) }
    private val reorderClicked = Consumer<Unit> { reorderClickedRelay.accept(it) }
    private val orderRestaurantRowClicked = Consumer<DisplayOrderHistoryItem.Restaurant> { orderRestaurantRowClickedRelay.accept(it) }
    private val cartButtonVisibility = Consumer<Boolean> { cartButtonVisibilityRelay.accept(it) }
    private val viewBecomeVisible = Consumer<Unit> { viewBecomeVisibleRelay.accept(it) }
    private val yourAccountButtonClicked = Consumer<Unit> { yourAccountButtonClickedRelay.accept(it) }
    private val listBeingDragged = Consumer<Unit> { listBeingDraggedRelay.accept(it) }
    private val listScrollPosition = Consumer<Float> { listScrollPositionRelay.accept(it) }
    private val loadMoreOrdersClicked = Consumer<Unit> { loadMoreOrdersClickedRelay.accept(it) }
    private val importButtonClicked = Consumer<Unit> { importButtonClickedRelay.accept(it) }
    private val selectedJsonChanged = Consumer<String> { selectedJsonChangedRelay.accept(it) }
    private val selectedSpeedChanged = Consumer<String> { selectedSpeedChangedRelay.accept(it) }
    private val replayTrackingClicked = Consumer<Unit> { replayTrackingClickedRelay.accept(it) }
    /**
     * This Consumer and several below pass Unit instead of the received value. Because the type is
     * Unit, the emitted value is the same either way.
     */
    private val clearCartOnRestaurantSwitch = Consumer<Unit> { clearCartOnRestaurantSwitchRelay.accept(Unit) }
    private val reorderRestaurantUnavailableAcknowledged = Consumer<Unit> { reorderRestaurantUnavailableAcknowledgedRelay.accept(it) }
    private val reorderHazardMessageAcknowledged = Consumer<Unit> { reorderHazardMessageAcknowledgedRelay.accept(it) }
    private val reorderConnectionRetryPressed = Consumer<Unit> { reorderConnectionRetryPressedRelay.accept(it) }
    private val onPickupUnavailableCancelPressed = Consumer<Unit> { onPickupUnavailableCancelPressedRelay.accept(Unit) }
    private val onPickupUnavailableSwitchToDeliveryPressed = Consumer<Unit> { onPickupUnavailableSwitchToDeliveryPressedRelay.accept(Unit) }
    private val onPickupUnavailableViewAllRestaurantsPressed = Consumer<Unit> { onPickupUnavailableViewAllRestaurantsPressedRelay.accept(Unit) }
    private val onReorderItemsUnavailableCancelPressed = Consumer<Unit> { onReorderItemsUnavailableCancelPressedRelay.accept(Unit) }
    private val onReorderItemsUnavailableViewMenuPressed = Consumer<Unit> { onReorderItemsUnavailableViewMenuPressedRelay.accept(Unit) }
    private val onReorderItemsUnavailableViewRestosPressed = Consumer<Unit> { onReorderItemsUnavailableViewRestosPressedRelay.accept(Unit) }
    private val restaurantSwitchingDismissed = Consumer<Unit> { restaurantSwitchingDismissedRelay.accept(Unit) }
    private val onReorderCartMessageAcknowledged = Consumer<Unit> { onReorderCartMessageAcknowledgedRelay.accept(Unit) }
    private val onReorderDialogDestroyed = Consumer<Unit> { onReorderDialogDestroyedRelay.accept(Unit) }

    /**
     * Whatever thread pushes into the relays, subscribers to these outputs receive values on
     * mainScheduler. Values stay in the order they were accepted.
     */
    private val loadingIndicatorVisible: Observable<Boolean> = loadingIndicatorVisibleRelay.observeOn(mainScheduler)
    private val reorderProgressVisible: Observable<Boolean> = reorderProgressVisibilityRelay.observeOn(mainScheduler)
    private val ordersListItems: Observable<List<DisplayOrderHistoryItem>> = ordersListItemsRelay.observeOn(mainScheduler)
    private val noOrdersText: Observable<String> = noOrdersTextRelay.observeOn(mainScheduler)
    private val bottomPadding = bottomPaddingRelay.observeOn(mainScheduler)
    private val hideKeyboard = hideKeyboardRelay.observeOn(mainScheduler)
    private val headerHeight: Observable<Int> = heightRelay.observeOn(mainScheduler)
    /**
     * Observable.just reads environment.isDev() once, when the view model is built. Every
     * subscriber gets that same value and then completion. A later change in the environment is
     * never seen here.
     */
    private val replayTrackingVisible = Observable.just(environment.isDev())
    private val speedOptions: Observable<List<String>> = speedOptionsRelay.observeOn(mainScheduler)
    /**
     * Unlike the other outputs, this one is not moved onto mainScheduler. Subscribers receive each
     * value on whatever thread called accept on fetchingRestaurantDetailsRelay. It also has no
     * default, so nothing arrives until the first value is pushed.
     */
    private val fetchingRestaurantDetails: Observable<Boolean> = fetchingRestaurantDetailsRelay

    private val skeletonVisibility = skeletonVisibilityRelay.observeOn(mainScheduler)

    private val navigateTo = navigateToRelay.observeOn(mainScheduler)
    private val headerNavigateTo = headerNavigateToRelay.observeOn(mainScheduler)

    private val showConnectionErrorDialog = showConnectionErrorDialogRelay.observeOn(mainScheduler)
    private val showImportRecordingDialog = showImportRecordingDialogRelay.observeOn(mainScheduler)
    private val showRestaurantSwitchingDialog = showRestaurantSwitchingDialogRelay.observeOn(mainScheduler)
    private val showRestaurantNotAvailableDialog = showRestaurantNotAvailableDialogRelay.observeOn(mainScheduler)
    private val showReorderConnectionErrorDialog = showReorderConnectionErrorDialogRelay.observeOn(mainScheduler)

    private val showCartMessagesDialog = showCartMessagesDialogRelay.observeOn(mainScheduler)
    private val showReorderHazardDialog = showReorderHazardDialogRelay.observeOn(mainScheduler)
    private val enableReorderButton = enableReorderButtonRelay.observeOn(mainScheduler)
}
