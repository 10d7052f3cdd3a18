package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.order.IHideReorderButtonRemoteConfigProvider
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.shim.order.OrderStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import common.services.Environment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class OrderHistoryViewModelImpl constructor(
    resources: Resources,
    formatter: Formatter,
    dateFormatter: IDateFormatter,
    currencyFormatter: ICurrencyFormatter,
    preferences: IAuthenticationPreferences,
    orderManager: OrderManager,
    queuedActions: QueuedActions,
    network: LegacyNetwork,
    remoteConfigService: RemoteConfigService,
    val environment: Environment,
    val mainScheduler: Scheduler,
    val ioScheduler: Scheduler,
    val hideReorderButtonRemoteConfigProvider: IHideReorderButtonRemoteConfigProvider
) : OrderHistoryViewModel() {

    companion object

    val resources : Resources
    val formatter : Formatter
    val dateFormatter : IDateFormatter
    val currencyFormatter : ICurrencyFormatter
    val preferences : IAuthenticationPreferences
    val orderManager : OrderManager
    val queuedActions : QueuedActions
    val network : LegacyNetwork
    val remoteConfigService : RemoteConfigService

    init {
        this.resources = resources
        this.formatter = formatter
        this.dateFormatter = dateFormatter
        this.currencyFormatter = currencyFormatter
        this.preferences = preferences
        this.orderManager = orderManager
        this.queuedActions = queuedActions
        this.network = network
        this.remoteConfigService = remoteConfigService
    }

    private val importButtonClickedRelay = PublishRelay.create<Unit>()
    private val selectedJsonChangedRelay = PublishRelay.create<String>()
    private val selectedSpeedChangedRelay = PublishRelay.create<Int>()
    private val replayTrackingClickedRelay = PublishRelay.create<Unit>()
    /**
     * This is a BehaviorRelay so that the latest options are held for withLatestFrom when a speed
     * index arrives later.
     */
    private val speedOptionsRelay = BehaviorRelay.create<List<Int>>()
    private val navigateToRelay = PublishRelay.create<OrderHistoryNavigation>()
    private val showImportRecordingDialogRelay = PublishRelay.create<Unit>()

    override val searchQueryChanged: Consumer<*>
    override val viewRefreshed: Consumer<Any>
    override val retryButtonPressed: Consumer<*>
    override val orderItemRowClicked: Consumer<*>
    override val orderRateClicked: Consumer<*>
    override val orderRatePositiveClicked: Consumer<*>
    override val orderRateNegativeClicked: Consumer<*>
    override val helpContactClicked: Consumer<*>
    override val orderReceiptClicked: Consumer<*>
    override val reorderClicked: Consumer<*>
    override val orderRestaurantRowClicked: Consumer<*>
    override val cartButtonVisibility: Consumer<*>
    override val viewBecomeVisible: Consumer<*>
    override val yourAccountButtonClicked: Consumer<*>
    override val listBeingDragged: Consumer<*>
    override val listScrollPosition: Consumer<Int>
    override val loadMoreOrdersClicked: Consumer<*>
    override val importButtonClicked: Consumer<*>
    override val selectedJsonChanged: Consumer<*>
    override val selectedSpeedChanged: Consumer<*>
    override val replayTrackingClicked: Consumer<*>
    override val clearCartOnRestaurantSwitch: Consumer<*>
    override val reorderRestaurantUnavailableAcknowledged: Consumer<*>
    override val reorderHazardMessageAcknowledged : Consumer<Unit>
    override val reorderConnectionRetryPressed: Consumer<*>
    override val onPickupUnavailableCancelPressed: Consumer<*>
    override val onPickupUnavailableSwitchToDeliveryPressed: Consumer<*>
    override val onPickupUnavailableViewAllRestaurantsPressed: Consumer<*>
    override val onReorderItemsUnavailableCancelPressed: Consumer<*>
    override val onReorderItemsUnavailableViewMenuPressed: Consumer<*>
    override val onReorderItemsUnavailableViewRestosPressed: Consumer<*>
    override val restaurantSwitchingDismissed : Consumer<*>
    override val onReorderCartMessageAcknowledged : Consumer<*>
    override val onReorderDialogDestroyed : Consumer<*>
    override val loadingIndicatorVisible: Observable<Boolean>
    override val reorderProgressVisible: Observable<Boolean>
    override val ordersListItems: Observable<List<DisplayOrderHistoryItem>>
    override val noOrdersText: Observable<String>
    override val bottomPadding: Observable<Int>
    override val hideKeyboard: Observable<Unit>
    override val headerHeight: Observable<Int>
    override val replayTrackingVisible: Observable<Boolean>
    override val speedOptions: Observable<List<String>>
    override val fetchingRestaurantDetails: Observable<Boolean>
    override val skeletonVisibility: Observable<Boolean>
    override val navigateTo: Observable<OrderHistoryNavigation>
    override val headerNavigateTo: Observable<HeaderNavigation>
    override val showConnectionErrorDialog: Observable<Unit>
    override val showImportRecordingDialog: Observable<Unit>
    override val showRestaurantSwitchingDialog: Observable<String>
    override val showRestaurantNotAvailableDialog : Observable<String>
    override val showReorderConnectionErrorDialog: Observable<Unit>
    override val showCartMessagesDialog: Observable<String>
    override val showReorderHazardDialog : Observable<String>

    override val enableReorderButton: Observable<Boolean>

    /**
     * Each import click resets the speed index to 0 and clears the recording before the dialog is
     * shown. This way a new import never reuses the previous selection.
     */
    private fun setupReplaySession() {
        this.disposables += this.importButtonClickedRelay
            .map { 0 }
            .subscribe(this.selectedSpeedChangedRelay)

        this.disposables += this.importButtonClickedRelay
            .map { "" }
            .subscribe(this.selectedJsonChangedRelay)

        // This is subscribed after the two resets, so the dialog opens only once the speed and
        // recording have already been reset.
        this.disposables += this.importButtonClickedRelay
            .subscribe(this.showImportRecordingDialogRelay)

        // Maps the selected index to a speed from the latest options. The result is None when the
        // index is out of range. Index changes that arrive before any options have been emitted
        // are dropped, because withLatestFrom has nothing to pair them with.
        val setupReplaySessionSpeedObs: Observable<Option<Int>> = this.selectedSpeedChangedRelay
            .withLatestFrom(this.speedOptionsRelay)
            .map { (index, options) -> options.getOrNull(index).toOption() }

        // An empty or blank recording becomes None, so the "" sent on import counts as "nothing
        // selected".
        val setupReplaySessionJsonObs: Observable<Option<String>> = this.selectedJsonChangedRelay
            .map { json -> json.takeIf { it.isNotBlank() }.toOption() }

        // A click is ignored until both the recording and the speed streams have emitted. The
        // result is Some only when a non-blank recording and a valid speed are both present. For
        // example, recording "{...}" with options [1, 2, 4] and index 1 gives
        // ReplayTracking(recording, 2).
        this.disposables += this.replayTrackingClickedRelay
            .withLatestFrom(setupReplaySessionJsonObs, setupReplaySessionSpeedObs)
            .map { (_, json, speed) ->
                json.flatMap { recording ->
                    speed.map { playbackSpeed -> OrderHistoryNavigation.ReplayTracking(recording, playbackSpeed) }
                }
            }
            .flatten()
            .subscribe(this.navigateToRelay)
    }

    /**
     * Orders are listed newest first by createdAt, with a header item always at position 0. An
     * empty list gives only the header.
     */
    private fun sortOrders(orders: List<OrderSummary>) : List<DisplayOrderHistoryItem> {

        // The comparator compares second to first, which reverses the natural order so the latest
        // order comes first.
        val sorted = orders.sortedWith(Comparator { first, second -> second.createdAt.compareTo(first.createdAt) })

        val itemsList = ArrayList<DisplayOrderHistoryItem>(sorted.size)

        for (order in sorted) {
            itemsList.add(toItem(order))
        }

        val updatedList = itemsList.toMutableList()
        // The header is inserted last, at index 0, so it shifts every order item down by one.
        updatedList.add(0, DisplayOrderHistoryItem.DisplayOrderEmptyHeader(searchHeaderHeight))
        return updatedList
    }

    /**
     * Rebuilds the row for order while another row is reordering. item is the row being updated,
     * and order carries the fresh data.
     */
    private fun updateProgressItem(
        order : OrderSummary,
        isLoading : Boolean,
        item : DisplayOrderItem,
    ) : DisplayOrderItem {
        val shouldHideReorderButtonForCannabis = hideReorderButtonRemoteConfigProvider.shouldHideReorderButtonForCannabis()
        val isCancelledOrRejected = order.status == OrderStatus.CANCELLED || order.status == OrderStatus.REJECTED
        val canReorder = order.allowReordering || !shouldHideReorderButtonForCannabis
        // Reordering is not offered while the order is ACCEPTED, AWAITING_PAYMENT or PENDING.
        // Otherwise it is offered when the order allows it or the remote flag is off.
        val isReorderAvailable = order.status != OrderStatus.ACCEPTED &&
                order.status != OrderStatus.AWAITING_PAYMENT &&
                order.status != OrderStatus.PENDING &&
                canReorder
        // The spinner shows only on the row whose id matches the order being reordered, and only
        // while loading.
        val isReorderProgressVisible = item.order.id == order.id && isLoading
        // While an order is being reordered, the reorder buttons of all other orders are disabled
        val isReorderEnabled = if (isLoading && item.order.id != order.id) false else item.isReorderEnabled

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
     * Builds a row with no reorder in progress. A null logo URL becomes "".
     */
    fun toItem(order: OrderSummary): DisplayOrderItem {
        val shouldHideReorderButtonForCannabis = hideReorderButtonRemoteConfigProvider.shouldHideReorderButtonForCannabis()
        val isCancelledOrRejected = order.status == OrderStatus.CANCELLED || order.status == OrderStatus.REJECTED
        // Remote config can hide reordering for orders that don't allow it
        val canReorder = order.allowReordering || !shouldHideReorderButtonForCannabis
        // This is the same status and flag rule as in updateProgressItem. The two must stay in
        // step, or rows will change state once a reorder starts.
        val isReorderEnabled = order.status != OrderStatus.ACCEPTED &&
                order.status != OrderStatus.AWAITING_PAYMENT &&
                order.status != OrderStatus.PENDING &&
                canReorder

        // The same value is passed as both the availability argument and the enabled argument. A
        // fresh row is therefore enabled exactly when reorder is available.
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

    override fun ratingPositiveVisible(entry: DisplayOrderItem): Boolean {
        return isOrderRateable(entry, "POSITIVE")
    }

    override fun ratingNegativeVisible(entry: DisplayOrderItem): Boolean {
        return isOrderRateable(entry, "NEGATIVE")
    }
}
