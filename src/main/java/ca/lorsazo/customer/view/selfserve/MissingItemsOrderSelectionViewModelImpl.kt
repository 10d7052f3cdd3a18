/*
 * Backs a screen that lists orders the user can report missing items for, and routes a tap on an
 * order either to a dialog or to navigation. A network trigger fetches the orders for the latest
 * login id. The result fills a shared list from which the formatted rows, the has-orders and
 * no-orders flags and the loading state are derived. A tapped order is checked against the order
 * of the request in progress: a different order asks for confirmation first, and confirming clears
 * the request and then navigates to the last tapped order. All wiring happens in init and is added
 * to disposables.
 */
package ca.lorsazo.customer.view.selfserve

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.analytics.Event
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderViewStub

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class MissingItemsOrderSelectionViewModelImpl(
        gatewayNetwork: GatewayNetwork,
        preferences: Preferences,
        private val formatter: Formatter,
        private val requestService: MissingItemsRequest,
        private val scheduler: Scheduler,
        private val orderIssueType: OrderIssueType
) : MissingItemsOrderSelectionViewModel() {
    /**
     * Keeps the latest raw order list, so a late subscriber to entries, hasOrders or hasNoOrders
     * still receives the current state.
     */
    private val entriesRelay = BehaviorRelay.create<List<MissingItemsOrder>>()
    private val navigateToRelay = PublishRelay.create<MissingItemsOrderSelectionNavigation>()
    private val getMissingItemsOrdersErrorRelay = PublishRelay.create<Unit>()
    private val triggerNetworkRelay = PublishRelay.create<Unit>()
    private val orderSelectedRelay = PublishRelay.create<MissingItemsOrder>()
    private val showAlcoholOrderDialogRelay = PublishRelay.create<MissingItemsOrder>()
    private val showOrderIssuesDialogRelay = PublishRelay.create<MissingItemsOrder>()
    private val showAdjustmentDialogRelay = PublishRelay.create<MissingItemsOrder>()
    private val showClearRequestConfirmationRelay = PublishRelay.create<MissingItemsOrder>()
    private val clearCurrentRequestRelay = PublishRelay.create<Unit>()
    /**
     * Starts false, so the empty state is not shown before the first fetch returns a list.
     */
    private val hasNoOrdersRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts true and is set to false on the first response, whether it succeeded or failed;
     * nothing sets it back to true.
     */
    private val isLoadingRelay = BehaviorRelay.createDefault(true)
    private val hasOrdersRelay = BehaviorRelay.create<Boolean>()

    override val navigateTo: Observable<MissingItemsOrderSelectionNavigation>
        get() = navigateToRelay
    /**
     * The rows are formatted again for every subscriber and every new list, using the same
     * eligibility rule that routes taps.
     */
    override val entries: Observable<List<MissingItemsOrderViewStub>>
        get() = entriesRelay.map { it.map { formatOrderForUI(it) } }.observeOn(scheduler)
    override val triggerNetworkCall: Consumer<Unit>
        get() = triggerNetworkRelay
    override val getMissingItemsOrdersError: Observable<Unit>
        get() = getMissingItemsOrdersErrorRelay.observeOn(scheduler)
    override val orderSelected: Consumer<MissingItemsOrder>
        get() = orderSelectedRelay
    override val showAlcoholOrderDialog: Observable<MissingItemsOrder>
        get() = showAlcoholOrderDialogRelay
    override val showOrderIssuesDialog: Observable<MissingItemsOrder>
        get() = showOrderIssuesDialogRelay
    override val showAdjustmentDialog: Observable<MissingItemsOrder>
        get() = showAdjustmentDialogRelay
    override val showClearRequestConfirmation: Observable<MissingItemsOrder>
        get() = showClearRequestConfirmationRelay
    override val clearCurrentRequest: Consumer<Unit>
        get() = clearCurrentRequestRelay

    override val hasNoOrders: Observable<Boolean>
        get() = hasNoOrdersRelay
    override val hasOrders: Observable<Boolean>
        get() = hasOrdersRelay

    override val isLoading: Observable<Boolean> get() {
        return isLoadingRelay
    }

    init {
        // The startWith makes hasOrders emit false at once, before any fetch finishes.
        disposables += entriesRelay
                .startWith(emptyList<MissingItemsOrder>())
                .map { it.isNotEmpty() }
                .observeOn(scheduler)
                .subscribe(hasOrdersRelay)

        val userIdObservable = preferences.loginId
                .share()
        // withLatestFrom drops any trigger that arrives before loginId has emitted once. switchMap
        // drops the response of an earlier fetch when a new trigger arrives.
        disposables += triggerNetworkRelay.withLatestFrom(userIdObservable, BiFunction { _: Unit, id: Option<String> -> id })
                .flatten()
                .switchMap { gatewayNetwork.getMissingItemsOrders(it) }
                .observeOn(scheduler)
                .doOnNext {
                    // Loading is turned off before branching, so a fetch error also ends the
                    // loading state.
                    isLoadingRelay.accept(false)
                    when (it) {
                        is Either.Right -> entriesRelay.accept(it.b)
                        is Either.Left -> getMissingItemsOrdersErrorRelay.accept(Unit)
                    }
                }
                .subscribe()

        // There is no startWith here, so hasNoOrders keeps its default of false until a real list
        // arrives.
        disposables += entriesRelay
                .map { it.isEmpty() }
                .observeOn(scheduler)
                .subscribe(hasNoOrdersRelay)

        val navigateToOrder = PublishRelay.create<MissingItemsOrder>()
        // Holds the order of the request in progress, if any, and is refreshed from requestService
        // on every network trigger.
        val trackedOrderRelay = BehaviorRelay.create<Option<MissingItemsOrder>>()

        disposables += triggerNetworkRelay
                .flatMap { requestService.getOrder() }
                .subscribe(trackedOrderRelay)

        // Only orders with none of the alcohol, issue or adjustment flags go on to navigation.
        // Every other tap is handled by the dialog subscriptions further down.
        val orderAvailableForAdjustment = orderSelectedRelay.filter { isOrderAvailableForAdjustment(it) }
        // The startWith means a tap that comes before the tracked order has loaded counts as "no
        // request in progress" and navigates directly.
        disposables += orderAvailableForAdjustment
                .withLatestFrom(trackedOrderRelay.startWith(Option.empty<MissingItemsOrder>())) { order, trackedOrderOption -> order to trackedOrderOption }
                .subscribe { (order, trackedOrderOption) ->
                    when (trackedOrderOption) {
                        is None -> navigateToOrder.accept(order)
                        is Some -> {
                            // if user attempts to work on a different order show confirmation dialog
                            if (order != trackedOrderOption.t) {
                                // For example, with order A tracked and order B tapped, this shows
                                // the confirmation for B and does not navigate.
                                showClearRequestConfirmationRelay.accept(order)
                            } else {
                                navigateToOrder.accept(order)
                            }
                        }
                    }
                }
        disposables += navigateToOrder
                .map { MissingItemsOrderSelectionNavigation.Order(it, orderIssueType) }
                .subscribe(navigateToRelay)

        // A repeated clear cancels the previous clear still in progress. Each completed clear
        // emits once.
        val clearedOrders = clearCurrentRequestRelay.switchMap {
            requestService.clear()
        }

        // Navigates to the most recent tap made after this subscription, which is the order whose
        // confirmation led to the clear.
        disposables += clearedOrders
                .withLatestFrom(orderSelectedRelay) { _, order -> order }
                .map { MissingItemsOrderSelectionNavigation.Order(it, orderIssueType) }
                .subscribe(navigateToRelay)

        // The three dialog filters never overlap, and they apply in this order: alcohol first,
        // then issue, then adjustment. An alcohol order that also has an issue shows only the
        // alcohol dialog.
        disposables += orderSelectedRelay
                .filter { it.isAlcoholDelivery }
                .observeOn(scheduler)
                .subscribe(showAlcoholOrderDialogRelay)

        disposables += orderSelectedRelay
                .filter { !it.isAlcoholDelivery && it.hasOrderIssue }
                .observeOn(scheduler)
                .subscribe(showOrderIssuesDialogRelay)

        disposables += orderSelectedRelay
                .filter { !it.isAlcoholDelivery && !it.hasOrderIssue && it.hasAdjustment }
                .observeOn(scheduler)
                .subscribe(showAdjustmentDialogRelay)

        getMissingItemsOrdersErrorRelay trigger Event.NetworkError.FetchMissingItemsOrder
        orderSelectedRelay trigger Event.Click.MissingItemsOrder
    }

    /**
     * A missing completion time gives an empty date string. Both colours switch to the unavailable
     * colour when the order cannot be adjusted.
     */
    internal fun formatOrderForUI(order: MissingItemsOrder): MissingItemsOrderViewStub {
        return MissingItemsOrderViewStub(
                order.restaurantName,
                formatter.formatNumber(order.orderNumber),
                formatter.formatCentsToDollars(order.centsTotal),
                order.completionTime.fold({ "" }, { formatter.formatShortDate(it) }),
                regularColor = getRegularColor(isOrderAvailableForAdjustment(order)),
                secondaryColor = getSecondaryColor(isOrderAvailableForAdjustment(order)),
                reference = order
        )
    }

    /**
     * An order is eligible only when all three flags are false. Rows drawn in the unavailable
     * colour are therefore exactly the ones whose taps never reach the tracked-order check.
     */
    internal fun isOrderAvailableForAdjustment(order: MissingItemsOrder) = !order.isAlcoholDelivery && !order.hasOrderIssue && !order.hasAdjustment

    private fun getRegularColor(available: Boolean) =
            if (available) R.color.text_missing_items_primary
            else R.color.text_missing_items_order_unavailable

    private fun getSecondaryColor(available: Boolean) =
            if (available) R.color.text_missing_items_secondary
            else R.color.text_missing_items_order_unavailable
}
