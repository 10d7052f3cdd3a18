/*
 * Drives the order history screen as a reactive view model. The view pushes its events into
 * Consumer relays, and `init` wires every relay to the login id, the order history results, the
 * search text and the customer flags. Results flow into output relays that the view reads on
 * `scheduler`. A refresh, a visible-again event or a retry loads the history into
 * `dataChangedRelay`. From there the result fans out into the sorted and filtered list, the
 * connection dialog and the empty-state text. Row taps and notification matches are turned into
 * navigation targets based on the order's status, and every subscription is added to
 * `disposables`.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.OrderHistoryError
import ca.lorsazo.customer.model.OrderStatus
import ca.lorsazo.customer.model.OrderSummary
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.DelayedAction
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.OrderSearchService
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.OrderHistoryExperiment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

/**
 * `scheduler` has two jobs: each output uses it in `observeOn`, and the 500 ms load-more delay
 * runs on it. `restaurantService` and `authentication` are used only while `init` runs.
 */
class OrderHistoryViewModelImpl(val resources: Resources,
                                val formatter: Formatter,
                                val preferences: Preferences,
                                val orderManager: OrderManager,
                                val queuedActions: QueuedActions,
                                restaurantService: RestaurantService,
                                private val orderSearchService: OrderSearchService,
                                val scheduler: Scheduler,
                                authentication: Authentication) : OrderHistoryViewModel() {
    /**
     * Each input Consumer is backed by the relay declared after it, and the two are tied together
     * at the end of `init`. So whatever the view accepts goes straight into the pipelines set up
     * here.
     */
    override val searchQueryChanged: Consumer<String>
    private val searchQueryChangedRelay = PublishRelay.create<String>()
    override val viewRefreshed: Consumer<Unit>
    private val viewRefreshedRelay = PublishRelay.create<Unit>()
    override val retryButtonPressed: Consumer<Unit>
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    override val orderItemRowClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val orderItemRowClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val orderRateClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val orderRateClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val orderRatePositiveClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val orderRatePositiveClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val orderRateNegativeClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val orderRateNegativeClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val helpContactClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val helpContactClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val orderReceiptClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val orderReceiptClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val orderRestaurantRowClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>
    private val orderRestaurantRowClickedRelay = PublishRelay.create<DisplayOrderHistoryItem.DisplayOrderItem>()
    override val cartButtonVisibility: Consumer<Boolean>
    /**
     * This is a BehaviorRelay, so the last cart visibility stays held. `bottomPadding` is derived
     * from it.
     */
    private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
    override val viewBecomeVisible: Consumer<Unit>
    private val viewBecomeVisibleRelay = PublishRelay.create<Unit>()
    override val yourAccountButtonClicked: Consumer<Unit>
    private val yourAccountButtonClickedRelay = PublishRelay.create<Unit>()
    override val listBeingDragged: Consumer<Boolean>
    private val listBeingDraggedRelay = PublishRelay.create<Boolean>()
    override val listScrollPosition: Consumer<Int>
    /**
     * This also holds the latest offset, and the header height is recomputed from it.
     */
    private val listScrollPositionRelay = BehaviorRelay.create<Int>()
    override val loadMoreOrdersClicked: Consumer<Unit>
    private val loadMoreOrdersClickedRelay = PublishRelay.create<Unit>()

    override val loadingIndicatorVisible: Observable<Boolean>
    private val loadingIndicatorVisibleRelay = BehaviorRelay.createDefault(false)
    override val ordersListItems: Observable<List<DisplayOrderHistoryItem>>
    private val ordersListItemsRelay = BehaviorRelay.createDefault<List<DisplayOrderHistoryItem>>(emptyList())
    override val noOrdersText: Observable<String>
    private val noOrdersTextRelay = BehaviorRelay.createDefault("")
    override val bottomPadding: Observable<Int>
    private val bottomPaddingRelay = BehaviorRelay.create<Int>()
    override val hideKeyboard: Observable<Unit>
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    override val headerHeight: Observable<Int>
    private val fetchingRestaurantDetailsRelay = BehaviorRelay.createDefault(false)
    /**
     * The header starts at its expanded height, so `headerHeight` emits a value before any scroll
     * arrives.
     */
    private val heightRelay = BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.header_expanded))
    override val fetchingRestaurantDetails: Observable<Boolean>
    override val navigateTo: Observable<OrderHistoryNavigation>
    override val headerNavigateTo: Observable<HeaderNavigation>
    override val showConnectionErrorDialog: Observable<Unit>
    private val navigateToRelay = PublishRelay.create<OrderHistoryNavigation>()
    private val headerNavigateToRelay = PublishRelay.create<HeaderNavigation>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()

    /**
     * Carries each history load result, either a Left error or a Right list of orders. Four
     * separate pipelines below read it.
     */
    private val dataChangedRelay = PublishRelay.create<Either<OrderHistoryError, List<OrderSummary>>>()

    init {
        val customerObservable: Observable<Boolean> = authentication.customerLive.map { it.agreedToSPrivacyPolicy }

        // The `startWith(false)` lets the five-way `combineLatest` emit before any customer value
        // arrives, treating the user as not returning until then.
        val returningCustomerObservable: Observable<Boolean> = customerObservable.autoReplay().startWith(false)

        // A click that comes before `loginId` has emitted is dropped by `withLatestFrom`.
        // Cancelled or rejected orders open the cancelled screen, and completed ones open review
        // with no preset rating. An ACCEPTED order whose tracker is completed also goes to review,
        // and any other order goes to the tracker.
        disposables += orderItemRowClickedRelay
                .withLatestFrom(preferences.loginId.flatten())
                .map { (item, customerId) ->
                    if (item.order.status == OrderStatus.CANCELLED || item.order.status == OrderStatus.REJECTED) {
                        OrderHistoryNavigation.OrderCancelled(item.order, customerId)
                    } else if (item.order.status == OrderStatus.COMPLETED || item.order.isTrackerCompleted) {
                        OrderHistoryNavigation.OrderReview(item.order, customerId, Option.empty())
                    } else {
                        OrderHistoryNavigation.OrderTracker(item.order, customerId)
                    }
                }
                .subscribe(navigateToRelay)

        disposables += cartButtonVisibilityRelay
                .map {
                    // The padding is one cart-button height, doubled while the cart button is
                    // visible. With a height of 56 px, for example, visible gives 112 and hidden
                    // gives 56.
                    resources.getDimensionPixelSize(R.dimen.cart_button_height) * if (it) 2 else 1
                }
                .subscribe(bottomPaddingRelay)

        orderItemRowClickedRelay
                .trigger(GoogleTagManager.Engagement.PastOrderClicked)

        // Opens review without a preset rating, unlike the positive and negative variants below.
        disposables += orderRateClickedRelay
                .withLatestFrom(preferences.loginId.flatten())
                .map { (item, customerId) -> OrderHistoryNavigation.OrderReview(item.order, customerId) }
                .subscribe(navigateToRelay)

        // The preset rating strings match the ones `isOrderRateable` compares against.
        disposables += orderRatePositiveClickedRelay
                .withLatestFrom(preferences.loginId.flatten())
                .map { (item, customerId) -> OrderHistoryNavigation.OrderReview(item.order, customerId, "POSITIVE".toOption()) }
                .subscribe(navigateToRelay)

        disposables += orderRateNegativeClickedRelay
                .withLatestFrom(preferences.loginId.flatten())
                .map { (item, customerId) -> OrderHistoryNavigation.OrderReview(item.order, customerId, "NEGATIVE".toOption()) }
                .subscribe(navigateToRelay)

        disposables += helpContactClickedRelay
                .withLatestFrom(preferences.loginId.flatten())
                .map { (item, customerId) -> OrderHistoryNavigation.OrderHelp(item.order, customerId) }
                .subscribe(navigateToRelay)

        // A receipt tap on a cancelled or rejected order opens the cancelled screen instead of the
        // receipt.
        disposables += orderReceiptClickedRelay
                .withLatestFrom(preferences.loginId.flatten())
                .map { (item, customerId) ->
                    when (item.order.status) {
                        OrderStatus.CANCELLED,
                        OrderStatus.REJECTED -> OrderHistoryNavigation.OrderCancelled(item.order, customerId)
                        else -> OrderHistoryNavigation.OrderReceipt(item.order, customerId)
                    }
                }
                .subscribe(navigateToRelay)

        // The fetching flag turns on for each tap. `switchMapSingle` drops a pending restaurant
        // lookup when another row is tapped, and the flag only turns off once a lookup result
        // arrives.
        disposables += orderRestaurantRowClickedRelay
                .doOnNext { fetchingRestaurantDetailsRelay.accept(true) }
                .switchMapSingle { item ->
                    restaurantService.getRestaurant(
                            item.order.restaurantId,
                            item.order.type,
                            orderManager.selectedRequestedTime
                    )
                }
                .doOnNext { fetchingRestaurantDetailsRelay.accept(false) }
                .subscribe {
                    // `None` from the restaurant lookup shows the connection error dialog, while a
                    // found restaurant opens its details.
                    when (it) {
                        None -> showConnectionErrorDialogRelay.accept(Unit)
                        is Some -> navigateToRelay.accept(OrderHistoryNavigation.RestaurantDetails(it.t))
                    }
                }

        // Opens the order referenced by a pending order tracker notification once orders are loaded
        val orderListWithNotification = ordersListItemsRelay
                .filter {
                    // Empty lists are skipped, including the relay's default empty list. That way
                    // a queued notification is only matched once orders have actually been
                    // displayed.
                    it.isNotEmpty()
                }
                .withLatestFrom(queuedActions.notificationActions)
                .map { (list, notificationOption) ->
                    when (notificationOption) {
                        None -> None
                        is Some -> {
                            when (notificationOption.t) {
                                is DelayedAction.NotificationAction.OrderTracker -> {
                                    // The queued action is cleared here even when no listed order
                                    // has a matching number.
                                    queuedActions.clearNotificationActions()
                                    val orderTracker = notificationOption.t as DelayedAction.NotificationAction.OrderTracker
                                    // Header items are skipped by `filterIsInstance`. The first
                                    // order whose number matches is picked, and no match yields
                                    // None.
                                    list.filterIsInstance<DisplayOrderHistoryItem.DisplayOrderItem>()
                                            .firstOption { it.order.number == orderTracker.orderNumber }
                                }
                            }
                        }
                    }
                }

        // A matched item is fed back into the row-click relay. The notification therefore opens
        // the order through the same status rules as a tap, and it fires the same tracking.
        disposables += orderListWithNotification
                .flatten()
                .subscribe(orderItemRowClickedRelay)


        disposables += yourAccountButtonClickedRelay
                .map { HeaderNavigation.YourAccount }
                .subscribe(headerNavigateToRelay)

        // Only the start of a drag (true) hides the keyboard, and the end of a drag is ignored.
        disposables += listBeingDraggedRelay
                .filter { it }
                .subscribe { hideKeyboardRelay.accept(Unit) }

        disposables += listScrollPositionRelay
                .map { scrollPosition: Int ->
                    val expandedHeaderHeight = resources.getDimensionPixelSize(R.dimen.header_expanded)
                    val collapsedHeaderHeight = resources.getDimensionPixelSize(R.dimen.header_collapsed)

                    // The header shrinks by the scroll offset but never below the collapsed
                    // height. With expanded 200 and collapsed 80, scroll 50 gives 150, and scroll
                    // 300 gives max(-100, 80) = 80.
                    Math.max(expandedHeaderHeight - scrollPosition, collapsedHeaderHeight)
                }
                .subscribe(heightRelay)

        // `throttleFirst` merges triggers that land within 300 ms, so becoming visible right after
        // a refresh loads only once. `switchMapSingle` drops a pending load when a later trigger
        // gets through, and the loading indicator clears only when a result arrives.
        disposables += Observable.merge(
                viewRefreshedRelay,
                viewBecomeVisibleRelay,
                retryButtonPressedRelay
        )
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .doOnNext { loadingIndicatorVisibleRelay.accept(true) }
                .switchMapSingle { orderManager.getOrderHistory() }
                .doOnNext { loadingIndicatorVisibleRelay.accept(false) }
                .subscribe(dataChangedRelay)

        // Only connectivity errors show the dialog. Other errors, such as not being logged in,
        // reach the view only through the list and the empty-state text.
        disposables += dataChangedRelay
                .filter { it is Either.Left && it.a is OrderHistoryError.ConnectivityProblem }
                .map { Unit }
                .subscribe(showConnectionErrorDialogRelay)

        // Old orders stay hidden until load-more is handled.
        val showOldOrdersRelay = BehaviorRelay.createDefault(false)
        // This relay has no default, so the list combination waits for the first history load.
        val ordersRelay = BehaviorRelay.create<List<DisplayOrderHistoryItem>>()

        // `take(1)` means only the first load-more tap counts and later taps are ignored. The
        // indicator shows for the 500 ms delay, then old orders switch on for the rest of this
        // view model's life.
        disposables += loadMoreOrdersClickedRelay
                .map { true }
                .take(1)
                .doOnNext { loadingIndicatorVisibleRelay.accept(true) }
                .delay(500, TimeUnit.MILLISECONDS, scheduler)
                .doOnNext {
                    loadingIndicatorVisibleRelay.accept(false)
                    trackEvent(GoogleTagManager.Engagement.OrderHistoryLoadMore)
                    trackPayload(OrderHistoryExperiment)
                }
                .subscribe(showOldOrdersRelay)

        // A successful load becomes a sorted list with a search header. Any error becomes a single
        // header of height 0, so the list shows no orders.
        disposables += dataChangedRelay
                .map {
                    when (it) {
                        is Either.Right -> sortOrders(it.b)
                        is Either.Left -> listOf(DisplayOrderHistoryItem.DisplayOrderEmptyHeader(0))
                    }
                }
                .subscribe(ordersRelay)

        // This has no starting value, so both combinations that use it wait for the first history
        // load. It reports true only for a NotLoggedIn error.
        val isNotLoggedInObserver = dataChangedRelay
                .map {
                    when (it) {
                        is Either.Right -> false
                        is Either.Left -> it.a is OrderHistoryError.NotLoggedIn
                    }
                }

        // Starting with an empty query lets both combinations emit before the user types.
        val searchQuery = searchQueryChangedRelay.startWith("")
        // Re-filters whenever any of the five inputs changes. The last flag is true only when the
        // customer has agreed to the policy and the latest load was not a NotLoggedIn error.
        disposables += Observable
                .combineLatest(
                        searchQuery,
                        ordersRelay,
                        showOldOrdersRelay,
                        returningCustomerObservable,
                        isNotLoggedInObserver,
                        Function5 { searchQueryString: String, listItems: List<DisplayOrderHistoryItem>, showOldOrders: Boolean, returningCustomer: Boolean, isNotLoggedIn: Boolean -> orderSearchService.filteredSearches(listItems, searchQueryString, showOldOrders, returningCustomer && !isNotLoggedIn) }
                )
                .subscribe(ordersListItemsRelay)

        disposables += Observables
                .combineLatest(isNotLoggedInObserver, searchQuery)
                .map {
                    // Not being logged in wins over search. An empty query shows the plain empty
                    // message, and otherwise the query is placed into the no-results text.
                    when {
                        it.first -> resources.getString(R.string.ieoh_order_history_not_loggedin)
                        it.second.isEmpty() -> resources.getString(R.string.ieoh_order_history_empty)
                        else -> String.format(resources.getString(R.string.oh_search_no_orders_found), it.second)
                    }
                }
                .subscribe(noOrdersTextRelay)

        // These assignments come after all the wiring, so every relay is already subscribed by the
        // time the view can reach it.
        searchQueryChanged = searchQueryChangedRelay
        viewRefreshed = viewRefreshedRelay
        retryButtonPressed = retryButtonPressedRelay
        orderItemRowClicked = orderItemRowClickedRelay
        orderRateClicked = orderRateClickedRelay
        orderRatePositiveClicked = orderRatePositiveClickedRelay
        orderRateNegativeClicked = orderRateNegativeClickedRelay
        helpContactClicked = helpContactClickedRelay
        orderReceiptClicked = orderReceiptClickedRelay
        orderRestaurantRowClicked = orderRestaurantRowClickedRelay
        cartButtonVisibility = cartButtonVisibilityRelay
        viewBecomeVisible = viewBecomeVisibleRelay
        yourAccountButtonClicked = yourAccountButtonClickedRelay
        listBeingDragged = listBeingDraggedRelay
        listScrollPosition = listScrollPositionRelay
        loadMoreOrdersClicked = loadMoreOrdersClickedRelay

        // Each output is observed on `scheduler`, so the view receives values there whatever
        // thread fed the relay.
        loadingIndicatorVisible = loadingIndicatorVisibleRelay.observeOn(scheduler)
        ordersListItems = ordersListItemsRelay.observeOn(scheduler)
        noOrdersText = noOrdersTextRelay.observeOn(scheduler)
        bottomPadding = bottomPaddingRelay.observeOn(scheduler)
        hideKeyboard = hideKeyboardRelay.observeOn(scheduler)
        headerHeight = heightRelay.observeOn(scheduler)
        fetchingRestaurantDetails = fetchingRestaurantDetailsRelay.observeOn(scheduler)
        navigateTo = navigateToRelay.observeOn(scheduler)
        headerNavigateTo = headerNavigateToRelay.observeOn(scheduler)
        showConnectionErrorDialog = showConnectionErrorDialogRelay.observeOn(scheduler)
    }

    /**
     * Decides whether a rating button is shown. An ACCEPTED order needs a completed tracker plus
     * either no review or a review equal to `rating`. A COMPLETED order needs no review or a
     * matching one. For example, a COMPLETED order reviewed "POSITIVE" shows positive but not
     * negative, and any other status shows neither.
     */
    private fun isOrderRateable(entry: DisplayOrderHistoryItem.DisplayOrderItem, rating: String): Boolean {
        when (entry.order.status) {
            OrderStatus.ACCEPTED -> {
                if (entry.order.isTrackerCompleted &&
                        (!entry.restaurantReview.isDefined() || entry.restaurantReview.exists { it == rating })) {
                    return true
                }
            }
            OrderStatus.COMPLETED -> {
                // The double negation reads as: there is no review, or the review equals `rating`.
                if (!(entry.restaurantReview.isDefined() && !entry.restaurantReview.exists { it == rating })) {
                    return true
                }
            }
            else -> Unit
        }

        return false
    }

    private fun sortOrders(orders: List<OrderSummary>): List<DisplayOrderHistoryItem> {
        // Active orders sort before inactive ones, and within each group the newest `createdAt`
        // comes first. For example, an inactive order from today sorts after an active one from
        // last week.
        val finalItems = orders
                .sortedWith(Comparator { o1, o2 ->
                    // Active orders first, then newest first
                    when {
                        o1.isActive && !o2.isActive -> -1
                        !o1.isActive && o2.isActive -> 1
                        else -> o2.createdAt.compareTo(o1.createdAt)
                    }
                })
                .map {
                    toItem(it)
                }.toMutableList<DisplayOrderHistoryItem>()
        // The search header is always at index 0, ahead of every order row.
        finalItems.add(0, DisplayOrderHistoryItem.DisplayOrderEmptyHeader(searchHeaderHeight))
        return finalItems
    }

    /**
     * Builds a display row from a summary, using an empty logo URL when there is none. The seventh
     * argument is true while the tracker is not yet completed.
     */
    private fun toItem(order: OrderSummary): DisplayOrderHistoryItem.DisplayOrderItem {
        val isCancelledOrRejected = (order.status == OrderStatus.CANCELLED
                || order.status == OrderStatus.REJECTED)
        return DisplayOrderHistoryItem.DisplayOrderItem(
                order,
                order.restaurantName,
                order.restaurantLogoUrl.getOrElse { "" },
                formatter.formatNumber(order.number),
                formatter.formatCentsToDollars(order.total),
                formatter.formatShortDate(order.createdAt),
                order.isTrackerCompleted.not(),
                order.restaurantReview,
                isCancelledOrRejected
        )
    }

    /**
     * The view asks this for each row to decide whether the positive rating button is visible.
     */
    override fun ratingPositiveVisible(entry: DisplayOrderHistoryItem.DisplayOrderItem): Boolean {
        return isOrderRateable(entry, "POSITIVE")
    }

    override fun ratingNegativeVisible(entry: DisplayOrderHistoryItem.DisplayOrderItem): Boolean {
        return isOrderRateable(entry, "NEGATIVE")
    }

    companion object
}
