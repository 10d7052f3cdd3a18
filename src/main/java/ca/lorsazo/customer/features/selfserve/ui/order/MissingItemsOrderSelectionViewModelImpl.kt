/*
 * Loads the user's orders for reporting an order problem and turns a chosen order into navigation
 * or a dialog. Each trigger takes one login id, fetches orders from the gateway and pushes them
 * into entriesRelay, which feeds entries, hasOrders and hasNoOrders; a failed fetch emits on
 * getMissingItemsOrdersError instead. The same trigger also reads the order of the pending
 * request. Choosing a different eligible order then asks for confirmation, and clearCurrentRequest
 * clears the request before navigating. Orders that already have an issue or an adjustment open
 * dialogs instead of navigating.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.chat.ChatParameters
import ca.lorsazo.customer.features.chat.data.ChatInfoService
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderViewStub
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class MissingItemsOrderSelectionViewModelImpl(
    gatewayNetwork: GatewayCustomer,
    preferences: IAuthenticationPreferences,
    private val chatInfoService: ChatInfoService,
    private val formatter: Formatter,
    private val dateFormatter: IDateFormatter,
    private val currencyFormatter: ICurrencyFormatter,
    private val requestService: MissingItemsRequest,
    private val scheduler: Scheduler,
    private val orderIssueType: OrderIssueType
) : MissingItemsOrderSelectionViewModel() {

    /**
     * Replays the last fetched list, so entries, hasOrders and hasNoOrders give a late subscriber
     * the current state.
     */
    private val entriesRelay = BehaviorRelay.create<List<MissingItemsOrder>>()
    private val navigateToRelay = PublishRelay.create<MissingItemsOrderSelectionNavigation>()
    private val getMissingItemsOrdersErrorRelay = PublishRelay.create<Unit>()
    private val triggerNetworkRelay = PublishRelay.create<Unit>()
    private val orderSelectedRelay = PublishRelay.create<MissingItemsOrder>()
    private val showOrderIssuesDialogRelay = PublishRelay.create<MissingItemsOrder>()
    private val showAdjustmentDialogRelay = PublishRelay.create<MissingItemsOrder>()
    internal val showClearRequestConfirmationRelay = PublishRelay.create<MissingItemsOrder>()
    private val clearCurrentRequestRelay = PublishRelay.create<Unit>()
    /**
     * hasNoOrders starts false so the empty state stays hidden before the first fetch. isLoading
     * starts true, and only the fetch result sets it, always to false.
     */
    private val hasNoOrdersRelay = BehaviorRelay.createDefault(false)
    private val isLoadingRelay = BehaviorRelay.createDefault(true)
    /**
     * Has no default of its own; the startWith in init gives it a first value of false.
     */
    private val hasOrdersRelay = BehaviorRelay.create<Boolean>()

    init {
        // The empty start value makes hasOrders emit false at once. Before a fetch, hasOrders and
        // hasNoOrders are both false; after a fetch of 2 orders they are true and false; after an
        // empty list, false and true.
        disposables += entriesRelay
            .startWith(listOf<MissingItemsOrder>())
            .map { !it.isNullOrEmpty() }
            .observeOn(scheduler)
            .subscribe(hasOrdersRelay)

        val loginIds = preferences.loginId.share()
        // Each trigger takes the stored id, which loginId reads on the IO scheduler, once it has come.
        // switchMap drops the result of an earlier fetch if a new trigger comes first.
        disposables += triggerNetworkRelay
            .switchMap { loginIds.take(1) }
            .flatten()
            .switchMap { gatewayNetwork.getMissingItemsOrders(it) }
            .observeOn(scheduler)
            .doOnNext {
                // Loading ends before the branch, so both a success and an error clear it.
                isLoadingRelay.accept(false)
                when (it) {
                    is Either.Right -> entriesRelay.accept(it.b)
                    is Either.Left -> getMissingItemsOrdersErrorRelay.accept(Unit)
                }
            }.subscribe()

        disposables += entriesRelay
            .map { it.isNullOrEmpty() }
            .observeOn(scheduler)
            .subscribe(hasNoOrdersRelay)

        val navigateToOrder = PublishRelay.create<MissingItemsOrder>()
        // Holds the latest Option from requestService.order. flatMap keeps earlier subscriptions
        // alive, so each trigger adds one more source.
        val lastRequestedOrder = BehaviorRelay.create<Option<MissingItemsOrder>>()
        disposables += triggerNetworkRelay
            .flatMap { requestService.order }
            .subscribe(lastRequestedOrder)

        // Selecting an order other than the one of the pending request asks to clear that request first
        disposables += orderSelectedRelay
            .filter {
                // Orders with an issue or an adjustment never take this path; the subscriptions at
                // 118 and 123 handle them.
                isOrderAvailableForAdjustment(it)
            }
            .withLatestFrom(lastRequestedOrder.startWith(None))
            .subscribe {
                when (it.second) {
                    None -> navigateToOrder.accept(it.first)
                    is Some -> {
                        // Compares using MissingItemsOrder's equals, against the order held by the
                        // pending request.
                        if (it.first != (it.second as Some<MissingItemsOrder>).t)
                            showClearRequestConfirmationRelay.accept(it.first)
                        else
                            navigateToOrder.accept(it.first)
                    }
                }
            }

        // switchMap drops a chat info build that is still pending when a newer navigation comes.
        disposables += navigateToOrder
            .switchMap { getIssueDestination(it) }
            .subscribe(navigateToRelay)

        // Each emission of clear() pairs with the most recently selected order, normally the one
        // the confirmation showed. If no order was ever selected, the result is dropped.
        disposables += clearCurrentRequestRelay
            .switchMap { requestService.clear() }
            .withLatestFrom(orderSelectedRelay)
            .switchMap { getIssueDestination(it.second) }
            .subscribe(navigateToRelay)

        // An order with an issue gets only this dialog, even if it also has an adjustment, because
        // 123 excludes issued orders.
        disposables += orderSelectedRelay
            .filter { it.hasOrderIssue }
            .observeOn(scheduler)
            .subscribe(showOrderIssuesDialogRelay)

        disposables += orderSelectedRelay
            .filter { !it.hasOrderIssue && it.hasAdjustment }
            .observeOn(scheduler)
            .subscribe(showAdjustmentDialogRelay)

        getMissingItemsOrdersErrorRelay.trigger(Event.NetworkError.FetchMissingItemsOrder)
        orderSelectedRelay.trigger(Event.Click.MissingItemsOrder)
    }

    /**
     * Wraps the order number as Some and passes None for the last field, with the chat issue type
     * taken from orderIssueType.
     */
    private fun getChatParameters(orderNumber: Int) = ChatParameters(
        true,
        orderIssueType.helpChatIssueType(),
        orderNumber.toOption(),
        None
    )

    /**
     * The four item issue types navigate at once with the order. UNDELIVERED_ORDER first builds
     * chat info and emits only when that build emits.
     */
    private fun getIssueDestination(order: MissingItemsOrder): Observable<MissingItemsOrderSelectionNavigation> {
        return when (orderIssueType) {
            // As a when expression over the enum with no else, adding an OrderIssueType value
            // forces a new branch here.
            OrderIssueType.MISSING_ITEMS, OrderIssueType.INCORRECT_ITEMS, OrderIssueType.POORLY_PACKAGED_ITEMS, OrderIssueType.WRONG_TEMPERATURE -> Observable.just(MissingItemsOrderSelectionNavigation.Order(order, orderIssueType))
            OrderIssueType.UNDELIVERED_ORDER -> chatInfoService.buildChatInfo(getChatParameters(order.orderNumber)).map { MissingItemsOrderSelectionNavigation.Chat(it) }
        }
    }

    /**
     * Returns theme attribute ids, not resolved colors. Orders that are not eligible get the
     * disabled attribute.
     */
    private fun getRegularColor(isAvailable: Boolean) = if (isAvailable) R.attr.content_default else R.attr.content_disabled

    private fun getSecondaryColor(isAvailable: Boolean) = if (isAvailable) R.attr.content_subdued else R.attr.content_disabled

    internal fun formatOrderForUI(order: MissingItemsOrder): MissingItemsOrderViewStub {
        return MissingItemsOrderViewStub(
            restaurantName = order.restaurantName,
            orderNumber = formatter.formatNumber(order.orderNumber),
            orderTotal = currencyFormatter.formatCentsToDollars(order.centsTotal),
            completionTime = order.completionTime?.let {
                // A null completionTime gives an empty string through orEmpty.
                dateFormatter.formatShortDate(it.toLong())
            }.orEmpty(),
            regularColor = getRegularColor(isOrderAvailableForAdjustment(order)),
            secondaryColor = getSecondaryColor(isOrderAvailableForAdjustment(order)),
            reference = order
        )
    }

    /**
     * Each access builds a new observeOn chain, so delivery happens on the given scheduler.
     */
    override val getMissingItemsOrdersError: Observable<Unit>
        get() = getMissingItemsOrdersErrorRelay.observeOn(scheduler)

    override val hasNoOrders: Observable<Boolean>
        get() = hasNoOrdersRelay

    override val hasOrders: Observable<Boolean>
        get() = hasOrdersRelay

    override val navigateTo: Observable<MissingItemsOrderSelectionNavigation>
        get() = navigateToRelay

    override val orderSelected: Consumer<MissingItemsOrder>
        get() = orderSelectedRelay

    override val triggerNetworkCall: Consumer<Unit>
        get() = triggerNetworkRelay

    /**
     * Re-maps the whole list to view stubs on every emission, and each stub keeps the source order
     * as reference.
     */
    override val entries: Observable<List<MissingItemsOrderViewStub>>
        get() = entriesRelay.map { it.map { formatOrderForUI(it) } }.observeOn(scheduler)

    override val showOrderIssuesDialog: Observable<MissingItemsOrder>
        get() = showOrderIssuesDialogRelay

    override val showAdjustmentDialog: Observable<MissingItemsOrder>
        get() = showAdjustmentDialogRelay

    override val showClearRequestConfirmation: Observable<MissingItemsOrder>
        get() = showClearRequestConfirmationRelay

    override val clearCurrentRequest: Consumer<Unit>
        get() = clearCurrentRequestRelay

    override val isLoading: Observable<Boolean>
        get() = isLoadingRelay

    /**
     * Eligible only when both flags are false. For example, hasOrderIssue false and hasAdjustment
     * true gives false: disabled colors, no navigation, and the adjustment dialog.
     */
    internal fun isOrderAvailableForAdjustment(order: MissingItemsOrder) =
        !order.hasOrderIssue && !order.hasAdjustment

}
