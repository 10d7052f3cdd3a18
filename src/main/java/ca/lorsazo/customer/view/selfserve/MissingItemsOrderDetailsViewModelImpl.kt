/*
 * View model for the missing-items order details screen. The view pushes an order, fetch triggers,
 * report and review clicks, and request updates into relays, and the init block wires them to the
 * outputs it observes. Pushing an order fills the restaurant name, number, total and completion
 * time. A fetch trigger loads item details by that order's id, emitting items or an error and
 * ending the loading state. The order must be pushed before triggerOrderFetch, reportWholeOrder or
 * updateRequestInfo, since withLatestFrom drops emissions that arrive before any order.
 */
package ca.lorsazo.customer.view.selfserve

import arrow.core.Either
import arrow.core.getOrElse

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.MissingItemsOrderItem
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.Event
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderDetailsListElement
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderItemViewStub

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class MissingItemsOrderDetailsViewModelImpl(
    gatewayNetwork: GatewayNetwork,
    private val formatter: Formatter,
    requestService: MissingItemsRequest,
    private val scheduler: Scheduler,
    orderIssueType: OrderIssueType,
    resources: Resources,
) : MissingItemsOrderDetailsViewModel() {
    /**
     * Holds the latest order; the fetch, whole-order report and request sync read it through
     * withLatestFrom.
     */
    private val orderRelay = BehaviorRelay.create<MissingItemsOrder>()
    private val triggerOrderFetchRelay = PublishRelay.create<Unit>()
    private val showDisclaimerRelay = BehaviorRelay.create<Boolean>()
    private val disclaimerRelay = BehaviorRelay.create<String>()
    private val restaurantNameRelay = BehaviorRelay.create<String>()
    private val orderNumberRelay = BehaviorRelay.create<String>()
    private val orderTotalRelay = BehaviorRelay.create<String>()
    private val completionTimeRelay = BehaviorRelay.create<String>()
    private val orderItemsRelay = BehaviorRelay.create<List<MissingItemsOrderItem>>()
    /**
     * Starts true so the view shows loading until the first fetch response, whether success or
     * error.
     */
    private val isLoadingRelay = BehaviorRelay.createDefault(true)
    private val errorFetchingOrderDetailsRelay = PublishRelay.create<NetworkError>()
    private val reportWholeOrderRelay = BehaviorRelay.create<Unit>()
    private val reportItemRelay = BehaviorRelay.create<MissingItemsOrderItem>()
    private val reviewRequestRelay = BehaviorRelay.create<Unit>()
    private val updateRequestInfoRelay = PublishRelay.create<Unit>()
    /**
     * Starts false so the request bottom sheet stays hidden until a requested-item count arrives.
     */
    private val showViewRequestBottomSheetRelay = BehaviorRelay.createDefault(false)
    private val requestItemsQuantityRelay = BehaviorRelay.create<String>()

    private val navigateToRelay: PublishRelay<MissingItemsOrderDetailsNavigation> = PublishRelay.create()

    init {
        // Shared so the error/items subscriber and the loading subscriber use one network call per
        // trigger; switchMap drops the response of an earlier call once a newer trigger arrives.
        val orderDetails = triggerOrderFetchRelay.withLatestFrom(orderRelay)
            .map { (_, order) -> order.orderId }
            .switchMap { gatewayNetwork.getMissingItemsOrderDetails(it) }
            .share()

        // The disclaimer is an optional resource id, mapped to its string; orEmpty supplies the
        // value used when there is none.
        orderIssueType.disclaimer().map { resources.getString(it) }.orEmpty().also(disclaimerRelay::accept)
        // Shows the disclaimer only when the issue type defines one.
        orderIssueType.disclaimer().isDefined().also(showDisclaimerRelay::accept)

        // Left carries the network error; Right carries details whose items feed the item list.
        disposables += orderDetails.doOnNext {
            when (it) {
                is Either.Left -> errorFetchingOrderDetailsRelay.accept(it.a)
                is Either.Right -> orderItemsRelay.accept(it.b.items)
            }
        }.subscribe()

        // Every response, error or success, turns loading off, delivered on the given scheduler.
        disposables += orderDetails.map { false }
            .observeOn(scheduler)
            .subscribe(isLoadingRelay)

        disposables += orderRelay.map { it.restaurantName }.subscribe(restaurantNameRelay)
        disposables += orderRelay.map { formatter.formatNumber(it.orderNumber) }.subscribe(orderNumberRelay)
        disposables += orderRelay.map { formatter.formatCentsToDollars(it.centsTotal) }.subscribe(orderTotalRelay)

        // The completion time is optional, so its formatted form is flattened before reaching the
        // relay.
        disposables += orderRelay.map {
            it.completionTime.map(formatter::formatShortDate)
        }.flatten().subscribe(completionTimeRelay)

        // The whole-order report needs the current order's number, taken from the latest order.
        disposables += reportWholeOrderRelay.withLatestFrom(orderRelay)
            .map { (_, order) -> MissingItemsOrderDetailsNavigation.ReportOrder(order.orderNumber, orderIssueType) }
            .subscribe(navigateToRelay)

        // An item report needs only the clicked item, so no order lookup is needed here.
        disposables += reportItemRelay
            .map { MissingItemsOrderDetailsNavigation.ReportItem(it, orderIssueType) }
            .subscribe(navigateToRelay)

        disposables += reviewRequestRelay
            .map { MissingItemsOrderDetailsNavigation.ReviewRequest(orderIssueType) }
            .subscribe(navigateToRelay)

        // Each update asks the service for a fresh count; shared so the three subscribers below
        // reuse one count per update.
        val countRequestedItems = updateRequestInfoRelay.flatMap { requestService.countRequestedItems() }.share()

        // Keep the request service's order in step with whether any items are requested
        disposables += countRequestedItems.withLatestFrom(orderRelay)
            .switchMap { (counts, order) ->
                if (counts > 0) {
                    // With any requested items, for example a count of 2, the service is given the
                    // current order.
                    requestService.setOrder(order)
                } else {
                    // A count of 0 clears the service instead.
                    requestService.clear()
                }
            }
            .subscribe()

        // For example a count of 3 becomes the label "3".
        disposables += countRequestedItems.map(Int::toString).subscribe(requestItemsQuantityRelay)
        // The bottom sheet shows only while at least one item is requested.
        disposables += countRequestedItems.map { it > 0 }.subscribe(showViewRequestBottomSheetRelay)

        // Pairs the two report inputs with their analytics click events.
        reportItemRelay.trigger(Event.Click.MissingItemsReportItem)
        reportWholeOrderRelay.trigger(Event.Click.MissingItemsReportWholeOrder)
    }

    override val reportWholeOrder: Consumer<Unit> = reportWholeOrderRelay

    override val reportItem: Consumer<MissingItemsOrderItem> = reportItemRelay

    override val order: Consumer<MissingItemsOrder> = orderRelay

    override val triggerOrderFetch: Consumer<Unit> = triggerOrderFetchRelay

    override val showDisclaimer: Observable<Boolean> = showDisclaimerRelay

    override val disclaimer: Observable<String> = disclaimerRelay

    override val restaurantName: Observable<String> = restaurantNameRelay

    override val orderNumber: Observable<String> = orderNumberRelay

    override val orderTotal: Observable<String> = orderTotalRelay

    override val completionTime: Observable<String> = completionTimeRelay

    /**
     * Each item list is converted to adapter elements and delivered on the scheduler.
     */
    override val orderItems: Observable<List<MissingItemsOrderDetailsListElement>> =
        orderItemsRelay.map(::wrapItemForAdapter).observeOn(scheduler)

    override val isLoading: Observable<Boolean> = isLoadingRelay

    override val errorFetchingOrderDetails: Observable<NetworkError> = errorFetchingOrderDetailsRelay

    override val navigateTo: Observable<MissingItemsOrderDetailsNavigation> = navigateToRelay

    override val showViewRequestBottomSheet: Observable<Boolean> = showViewRequestBottomSheetRelay

    override val requestItemsQuantity: Observable<String> = requestItemsQuantityRelay

    override val reviewRequest: Consumer<Unit> = reviewRequestRelay

    override val updateRequestInfo: Consumer<Unit> = updateRequestInfoRelay

    /**
     * Absent instructions become an empty string with hasInstructions false. Option names are
     * joined by the formatter, with an empty string used when it returns none. reference keeps the
     * source item for later reporting.
     */
    internal fun formatItemForUI(item: MissingItemsOrderItem) = MissingItemsOrderItemViewStub(
        id = item.id,
        quantity = item.quantity.toString(),
        name = item.name,
        instructions = item.instructions.getOrElse { "" },
        hasInstructions = item.instructions.isDefined(),
        options = formatter.formatLineItems(item.options.map { it.name }).getOrElse { "" },
        hasOptions = item.options.isNotEmpty(),
        reference = item
    )

    /**
     * Produces one Item element per order item, keeping their order; an empty list yields an empty
     * list.
     */
    internal fun wrapItemForAdapter(items: List<MissingItemsOrderItem>): List<MissingItemsOrderDetailsListElement> = items
        .map { formatItemForUI(it) }
        .map { MissingItemsOrderDetailsListElement.Item(it) }
}
